/*
 * Collects unrelated static one-step helpers: string and StringBuilder assembly, Bundle,
 * IntentFilter and Retrofit builder creation, layout inflation, SharedPreferences writes, protobuf
 * byte-string encoding and a few arithmetic formulas. The class has no fields, so each method
 * works only on its arguments and on objects they reach. The StringBuilder helpers mutate the
 * caller's builder, so a reused builder accumulates text across calls. The methods that return a
 * String give the builder's whole content, not just the part appended in that call.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import c.f.c.m.e.b;

import app.util.CommonUtil;
import app.util.PhoneVerifyDialog;
import app.util.StringUtil;

import com.google.android.play.core.internal.aa;
import com.google.gson.Gson;
import com.teldenix.thinkspace.api.BasicAuthInterceptor;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.ISIPCallAPI;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyStringList;
import us.zoom.androidlib.util.ZMLog;

public class AppHelpers {

    public static OkHttpClient withBasicAuth(String user, String password, OkHttpClient.Builder builderToModify, OkHttpClient.Builder builderToCreate) {
        BasicAuthInterceptor interceptor = new BasicAuthInterceptor(user, password);
        builderToModify.interceptors().add(interceptor);
        return builderToCreate.build();
    }

    /**
     * String concatenation turns any null argument into the text "null" instead of throwing, e.g.
     * ("a", null, "b", "") gives "anullb".
     */
    public static String concatFour(String prefix, String a, String b, String suffix) {
        return prefix + a + b + suffix;
    }

    public static String concatType(String prefix, Type t) {
        return prefix + t;
    }

    public static String concatObject(String prefix, TemporalField object) {
        return prefix + object;
    }

    /**
     * Appends to the caller's builder and returns its full content, e.g. a builder holding "id="
     * with 5 and ";" yields "id=5;".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFragmentAndString(StringBuilder builder, Fragment fragment, String suffix) {
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The cast selects append(Object), which writes "null" for a null value just as append(String)
     * does, so the output matches appendStringCharSuffix.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append((Object) value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringCharSuffix(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * writeBytes writes the field tag for id, then the length and the bytes of the entry at index.
     * The returned count is offset plus the caller's step, not a count of the bytes actually
     * written.
     */
    public static int writeByteStringAndAdvance(LazyStringList strings, int index, CodedOutputStream output, int id, int offset, int step) throws IOException {
        output.writeBytes(id, strings.getByteString(index));
        return offset + step;
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Only the runtime class name of instance is appended, not its toString text.
     */
    public static String appendClassNameOf(Temporal instance, StringBuilder builder) {
        builder.append(instance.getClass().getName());
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than a String, so callers can keep appending before
     * converting.
     */
    public static StringBuilder newBuilderWith(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    public static StringBuilder newBuilderWithIntAndString(String a, int b, String c) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /**
     * Interleaves text and numbers in argument order, e.g. ("w=", 3, ", h=", 4, "") gives "w=3,
     * h=4".
     */
    public static StringBuilder newBuilderWithTwoInts(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static StringBuilder newBuilderWithTwoStrings(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder newBuilderWithThreeStrings(String a, String b, String c) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /**
     * Appends all five strings, a through e, in order.
     */
    public static StringBuilder newBuilderWithFourStrings(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /**
     * The filter holds just this one action and no categories, data schemes or types, so an intent
     * that carries a data URI or MIME type does not match it.
     */
    public static IntentFilter createActionFilter(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        return filter;
    }

    public static StringBuilder newBuilderWithObject(String prefix, Temporal instance, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(instance);
        builder.append(suffix);
        return builder;
    }

    /**
     * Only the base URL is set, and anything else is left for the caller to add before build().
     * baseUrl throws IllegalArgumentException immediately for an unparseable URL or for one whose
     * path does not end in a slash.
     */
    public static Retrofit.Builder createRequestBuilder(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        return builder;
    }

    /**
     * The int values are autoboxed to Integer and the raw map accepts any keys. A repeated key
     * keeps the last value put, e.g. keyA equal to keyC leaves valueC.
     */
    public static void putFourEntries(int valueA, HashMap map, String keyA, int valueB, String keyB, int valueC, String keyC, int valueD, String keyD) {
        map.put(keyA, valueA);
        map.put(keyB, valueB);
        map.put(keyC, valueC);
        map.put(keyD, valueD);
    }

    /**
     * A new dialog is created on every call. show commits a fragment transaction, so calling this
     * after the manager has saved its state throws IllegalStateException.
     */
    public static void showCancelableDialog(int message, boolean cancelable, FragmentManager manager, String tag) {
        PhoneVerifyDialog dialog = PhoneVerifyDialog.newInstance(message);
        dialog.setCancelable(cancelable);
        dialog.show(manager, tag);
    }

    /**
     * The stored key is the string resolved from keyResId through context, not the numeric id.
     * apply updates memory at once but writes to disk asynchronously.
     */
    public static void putStringResource(Context context, int keyResId, SharedPreferences.Editor editor, String value) {
        editor.putString(context.getString(keyResId), value);
        editor.apply();
    }

    /**
     * Maps value linearly from one range to another, e.g. value 15, offset 10, scale 2, delta 1
     * gives (15-10)*2+1 = 11.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float delta) {
        return (value - offset) * scale + delta;
    }

    /**
     * The permission passed to sendBroadcast is the builder's whole content after the package name
     * and suffix are added. On an empty builder it is the package name plus suffix, and only
     * receivers holding that permission get the intent.
     */
    public static void sendPackageBroadcast(Context contextBase, StringBuilder builder, String suffix, Context contextBroadcast, Intent intent) {
        builder.append(contextBase.getPackageName());
        builder.append(suffix);
        contextBroadcast.sendBroadcast(intent, builder.toString());
    }

    /**
     * String.valueOf turns a null text into "null", so null counts as length 4, e.g. null with
     * offset 2 returns 6.
     */
    public static int lengthPlusOffset(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    /**
     * Never returns normally. A null method makes checkNotNullParameter throw, reporting owner as
     * the parameter name; otherwise needClassReification throws UnsupportedOperationException.
     */
    public static void unsupportedOperation(String method, String owner) {
        Intrinsics.checkNotNullParameter(method, owner);
        new Gson();
        Intrinsics.needClassReification();
        throw null;
    }

    /**
     * owner is only the expression text reported if inflate yields null. With attachToRoot true,
     * inflate returns parent rather than the new layout root.
     */
    public static View inflateChecked(Context context, int layoutRes, ViewGroup parent, boolean attachToRoot, String owner) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, owner);
        return view;
    }

    public static void dispatchConcatenated(String prefix, String suffix, b callback) {
        callback.b(prefix + suffix);
    }

    /**
     * Only parent's context is used. The view attaches to root, which may be a different group
     * from parent, when attachToRoot is true.
     */
    public static View inflateFromParent(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static void appendStringCharString(StringBuilder builder, String left, char middle, String right) {
        builder.append(left);
        builder.append(middle);
        builder.append(right);
    }

    public static com.google.android.play.core.tasks.i_2 invokeTaskCall(aa task, String methodName, Object[] methodArgs) {
        task.c(methodName, methodArgs);
        return new com.google.android.play.core.tasks.i_2();
    }

    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * Throws NullPointerException, reporting owner, when method is null; otherwise each call
     * builds a fresh Gson with default settings.
     */
    public static Gson buildGson(String method, String owner) {
        Intrinsics.checkNotNullExpressionValue(method, owner);
        return new Gson();
    }

    public static void appendFourStringsVoid(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Logs tag, owner and details first, then reads the SIP call API from the PTApp instance as it
     * stands at call time.
     */
    public static ISIPCallAPI getSipCallApi(String tag, String owner, Object[] details) {
        ZMLog.g(tag, owner, details);
        return PTApp.getInstance().getSipCallAPI();
    }

    /**
     * The logged warning is the builder's whole content, including anything it held before a, b
     * and c were appended.
     */
    public static void appendAndLogWarning(StringBuilder builder, String a, String b, String c, String tag) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        Log.w(tag, builder.toString());
    }

    /**
     * Divides left to right, e.g. 12, 3, 2 gives 12/3/2 = 2.0. A zero denominator or divisor
     * yields infinity or NaN rather than an exception, and the result is boxed.
     */
    public static Float divideFloats(float numerator, float denominator, float divisor) {
        return numerator / denominator / divisor;
    }

    /**
     * key is only the parameter name reported if bundle is null; parameter is the key actually
     * looked up. The class loader is set before containsKey because that call unparcels the
     * bundle, and Parcelable values of app classes need clazz's loader to be read.
     */
    public static boolean containsBundleKey(Bundle bundle, String key, Class<?> clazz, String parameter) {
        Intrinsics.checkNotNullParameter(bundle, key);
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(parameter);
    }

    /**
     * offset counts back from the end: 1 returns the last element, and size 5 with offset 2 reads
     * index 3. An offset of 0 or above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List<?> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static boolean isTextNonEmpty(EditText input) {
        return StringUtil.isNonEmpty(input.getText().toString());
    }

    /**
     * capacity only presizes the builder, which grows past it when needed, e.g. capacity 4 with
     * "item" and 12 still gives "item12".
     */
    public static String buildWithCapacity(int capacity, String prefix, int tail) {
        return new StringBuilder(capacity)
                .append(prefix)
                .append(tail)
                .toString();
    }

    /**
     * Reflects the file system only at call time. It returns false both for a missing file and
     * when existence cannot be determined.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Joins the three strings after presizing the builder to capacity.
     */
    public static String buildWithCapacityFour(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }

    /**
     * methodName and message are only the names reported if invocation or response is null.
     * Success means an HTTP status from 200 to 299, whatever the body holds.
     */
    public static boolean checkCallSuccess(Call invocation, String methodName, Response response, String message) {
        Intrinsics.checkNotNullParameter(invocation, methodName);
        Intrinsics.checkNotNullParameter(response, message);
        return response.isSuccessful();
    }

    /**
     * trim strips leading and trailing characters up to U+0020, e.g. "  abc \n" becomes "abc".
     */
    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * int arithmetic wraps on overflow, so the result can be negative. For example, "a" hashes to
     * 97, and with prefix 3 and multiplier 31 the result is (97+3)*31 = 3100.
     */
    public static int hashMix(String text, int prefix, int multiplier) {
        return (text.hashCode() + prefix) * multiplier;
    }

    /**
     * If both keys are equal, the second value replaces the first.
     */
    public static Bundle createStringPairBundle(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle args = new Bundle();
        args.putString(firstKey, firstValue);
        args.putString(secondKey, secondValue);
        return args;
    }

    public static String normalizeText(EditText editText) {
        return CommonUtil.sanitize(editText.getText().toString());
    }


    /**
     * The tag goes on the returned view, which is parent itself rather than the inflated layout
     * when attachToRoot is true.
     */
    public static View inflateWithTag(Context context, int layoutRes, ViewGroup parent, boolean attachToRoot, String tag) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot);
        view.setTag(tag);
        return view;
    }

    /**
     * Appends one space-led description of the view, its adapter, layout manager and context
     * through their toString. An unset adapter or layout manager shows as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String appendClassNameSuffix(Class<?> clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The same simple name is written on both sides of separator, e.g. class Foo with " vs " and
     * "." gives "Foo vs Foo.". Anonymous classes have an empty simple name.
     */
    public static String appendSimpleNames(Class<?> clazz, StringBuilder builder, String separator, String suffix) {
        builder.append(clazz.getSimpleName());
        builder.append(separator);
        builder.append(clazz.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * object must be non-null because getClass is called on it.
     */
    public static String appendObjectClassName(Object object, StringBuilder builder, String suffix) {
        builder.append(object.getClass().getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntAndString(String prefix, int middle, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * For example, ("size ", 3, "x", 4) gives "size 3x4".
     */
    public static String concatTwoInts(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Adds to offset the encoded size of the entry without a field tag, which is its length varint
     * plus its bytes, e.g. a 5-byte string adds 1+5 = 6.
     */
    public static int computeByteStringSize(LazyStringList strings, int index, int offset) {
        return CodedOutputStream.computeBytesSizeNoTag(strings.getByteString(index)) + offset;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

}
