/*
 * Static helpers for meeting screens, grouped by job and sharing no fields. The track methods fill
 * five int-keyed containers and hand them with numeric codes to MonitorLogService through
 * ConfEventTrack, reading the conference or user profile from the ConfMgr and PTApp singletons
 * where needed. buildFontStyle and collectFontStyles turn bold, italic, bullet and strikethrough
 * spans into an IMProtos.FontStyte with inclusive end positions, and applyFontStyle turns one back
 * into spans. getChildOffset supplies the dot offset that getItemEndX, getItemEndY and getItemEnd
 * add to an indicator's padding. The rest format text for display or speech, build image spans,
 * toasts and broadcasts, and offer an RxJava subscription shortcut that relies on throwIfFatal.
 */
package app.ui.text;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.ParcelableSpan;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.Lifecycle;

import app.helpers.AppHelpers;
import app.conf.events.AppContextHolder;
import app.text.rich.ImageLoader2;
import app.meeting.ui.MeetingInfo;
import app.core.base.track.ConfEventTrack;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;
import com.teldenix.thinkspace.R;
import com.zipow.cmmlib.AppUtil;
import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.CustomDCInfo;
import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.MonitorLogService;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.PTUserProfile;
import com.zipow.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMPolicyDataHelper;
import com.zipow.videobox.util.ZmPtUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import lib.core.config.BuildVariant;
import app.util.CommonUtil;
import app.util.StringUtil;

public final class MeetingTextUtils {

    /**
     * Each track method builds five empty keyed containers (booleans, ints, longs, strings,
     * objects), fills only the keys it needs, and passes them with four numeric codes to
     * ConfEventTrack; here only the caller's status varies and all containers stay empty.
     */
    public static void trackMeetingStatus(int status) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        MonitorLogService.eventTrack(new ConfEventTrack(0, 1, 5, status, bools, ints, longs, strings, objects, null));
    }

    /**
     * The status code is chosen by whether the user is in a meeting, and the video choice rides
     * along as a boolean key.
     */
    public static void trackVideoOption(boolean isInMeeting, boolean videoOn) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        int status = isInMeeting ? 15 : 16;
        bools.put(35, videoOn);
        MonitorLogService.eventTrack(new ConfEventTrack(0, 1, 8, status, bools, ints, longs, strings, objects, null));
    }

    public static void trackCallAction(int status) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        MonitorLogService.eventTrack(new ConfEventTrack(0, 1, 50, status, bools, ints, longs, strings, objects, null));
    }

    /**
     * Keys 19 and 20 store the inverse of the proto's video-off flags, so true means video on; key
     * 22 is derived from the join-before-host and PMI flags together, so it depends on both source
     * fields.
     */
    public static void trackMeetingInfo(@NonNull MeetingInfoProtos.MeetingInfoProto meetingInfo, String inviteEmails) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        bools.put(12, false);
        bools.put(18, meetingInfo.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT);
        bools.put(19, !meetingInfo.getHostVideoOff());
        bools.put(20, !meetingInfo.getAttendeeVideoOff());
        bools.put(25, meetingInfo.getCanJoinBeforeHost());
        bools.put(27, meetingInfo.getUsePmiAsMeetingID());
        bools.put(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(meetingInfo.getCanJoinBeforeHost(), meetingInfo.getUsePmiAsMeetingID()));
        ints.put(21, ZmPtUtils.getMeetingDefaultAudioOption(PTApp.getInstance().getCurrentUserProfile(), meetingInfo));
        longs.put(15, meetingInfo.getStartTime());
        longs.put(16, (long) meetingInfo.getDuration());
        strings.put(1, meetingInfo.getTimeZoneId());
        // The invitee list is added only when non-empty, so consumers must treat a missing key 26
        // as no invitees.
        if (!StringUtil.isEmptyOrNull(inviteEmails)) {
            strings.put(26, inviteEmails);
        }
        MonitorLogService.eventTrack(new ConfEventTrack(0, 0, 1, -1, bools, ints, longs, strings, objects, null));
    }

    public static void trackJoinOption(boolean videoOff, boolean fromContact) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        bools.put(12, false);
        bools.put(14, videoOff);
        bools.put(27, fromContact);
        // The fourth code is 1 when video is on and 0 when it is off, the inverse of the key 14
        // flag.
        MonitorLogService.eventTrack(new ConfEventTrack(0, 0, 0, !videoOff ? 1 : 0, bools, ints, longs, strings, objects, null));
    }

    /**
     * Fills the same keys as trackMeetingInfo but from a MeetingInfo object, with no invitee key
     * and different codes; the two key sets must be changed together to stay comparable.
     */
    public static void trackScheduledMeeting(@NonNull MeetingInfo info) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        bools.put(12, false);
        bools.put(18, info.isRepeating());
        bools.put(19, !info.hostVideoOff);
        bools.put(20, !info.attendeeVideoOff);
        bools.put(25, info.canJoinBeforeHost);
        bools.put(27, info.usePmiAsMeetingId);
        bools.put(22, ZmPtUtils.isRequiredPasswordForUpdateMeeting(info.canJoinBeforeHost, info.usePmiAsMeetingId));
        ints.put(21, ZmPtUtils.getMeetingDefaultAudioOption(PTApp.getInstance().getCurrentUserProfile(), info));
        longs.put(15, Long.valueOf(info.startTime));
        longs.put(16, (long) info.duration);
        strings.put(1, info.timeZoneId);
        MonitorLogService.eventTrack(new ConfEventTrack(0, 0, 0, 3, bools, ints, longs, strings, objects, null));
    }

    public static void trackMeetingToggle(boolean isOpen) {
        SparseBooleanArray bools = new SparseBooleanArray();
        SparseIntArray ints = new SparseIntArray();
        SparseArrayCompat<Long> longs = new SparseArrayCompat<>();
        SparseArray<String> strings = new SparseArray();
        SparseArray<Object> objects = new SparseArray();
        // Key 12 is true here, unlike the scheduling and join events, which set it false.
        bools.put(12, true);
        MonitorLogService.eventTrack(new ConfEventTrack(0, 1, 4, isOpen ? 6 : 7, bools, ints, longs, strings, objects, null));
    }

    // Subscribes the observer directly when the source is a Callable; returns false for any other source.
    public static <T, R> boolean subscribeCallable(ObservableSource<T> source, Observer<? super R> observer, io.reactivex.functions.Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        // The shared empty disposable is handed to onSubscribe on every early exit, since an
        // observer must receive onSubscribe before onError or onComplete.
        io.reactivex.internal.disposables.EmptyDisposable d = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
        if (source instanceof Callable) {
            Object call;
            try {
                // The source is evaluated synchronously on the calling thread; a thrown error is
                // checked for fatality before being delivered.
                call = ((Callable) source).call();
            } catch (Throwable th) {
                throwIfFatal(th);
                observer.onSubscribe(d);
                observer.onError(th);
                return true;
            }
            // A null value from the Callable is treated as an empty source, so the observer just
            // completes and the mapper is never run.
            if (call == null) {
                observer.onSubscribe(d);
                observer.onComplete();
                return true;
            }
            ObservableSource mapped;
            try {
                // The unchecked cast trusts that the Callable yields T; a null result from the
                // mapper becomes a NullPointerException delivered through onError.
                Object apply = mapper.apply((T) call);
                Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");
                mapped = (ObservableSource) apply;
            } catch (Throwable th3) {
                throwIfFatal(th3);
                observer.onSubscribe(d);
                observer.onError(th3);
                return true;
            }
            // A Callable mapped source is also evaluated in place; its non-null value is wrapped
            // in a ScalarDisposable with the observer, passed to onSubscribe, then run.
            if (mapped instanceof Callable) {
                Object value;
                try {
                    value = ((Callable) mapped).call();
                } catch (Throwable th2) {
                    throwIfFatal(th2);
                    observer.onSubscribe(d);
                    observer.onError(th2);
                    return true;
                }
                if (value == null) {
                    observer.onSubscribe(d);
                    observer.onComplete();
                    return true;
                }
                ObservableScalarXMap.ScalarDisposable scalarDisposable = new ObservableScalarXMap.ScalarDisposable(observer, value);
                observer.onSubscribe(scalarDisposable);
                scalarDisposable.run();
            } else {
                // A non-Callable mapped source is subscribed normally, so delivery timing then
                // depends on that source.
                mapped.subscribe(observer);
            }
            return true;
        }
        // False tells the caller that nothing was subscribed and ordinary subscription is still
        // needed.
        return false;
    }

    /**
     * Returns false and leaves the builder untouched when append is empty; otherwise it appends
     * the text and covers exactly that new range, from the old length to the new length, with one
     * image span. The loader here is built with the view's text size, unlike appendImageSpan,
     * which builds it without a size.
     */
    public static boolean appendImageSpanWithSize(@Nullable SpannableStringBuilder builder, SpannableStringBuilder append, @NonNull TextView textView, String imageUrlStr, ImageLoader2.ImageLoadListener listener) {
        if (TextUtils.isEmpty(append)) {
            return false;
        }
        int origLength = builder.length();
        // The cast truncates the float text size, e.g. 42.5f becomes 42.
        ImageLoader2 imageLoader = new ImageLoader2(textView.getContext(), (int) textView.getTextSize());
        // The listener is set before loadImage so that it is in place for this load.
        imageLoader.listener = listener;
        Drawable d = imageLoader.loadImage(imageUrlStr);
        // Alignment 0 is DynamicDrawableSpan.ALIGN_BOTTOM.
        ImageSpan is = new ImageSpan(d, 0);
        builder.append(append);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge does
        // not join the image span. Example: builder 'Hi ' (length 3) plus ':)' gives a span from 3
        // to 5.
        builder.setSpan(is, origLength, builder.length(), 33);
        return true;
    }

    /**
     * Same as appendImageSpanWithSize except that the loader is created from the context alone,
     * without the text size.
     */
    public static boolean appendImageSpan(@Nullable SpannableStringBuilder builder, SpannableStringBuilder append, @NonNull TextView textView, String imageUrlStr, ImageLoader2.ImageLoadListener listener) {
        if (TextUtils.isEmpty(append)) {
            return false;
        }
        int origLength = builder.length();
        ImageLoader2 imageLoader = new ImageLoader2(textView.getContext());
        imageLoader.listener = listener;
        Drawable d = imageLoader.loadImage(imageUrlStr);
        ImageSpan is = new ImageSpan(d, 0);
        builder.append(append);
        builder.setSpan(is, origLength, builder.length(), 33);
        return true;
    }

    /**
     * Both meeting events attach the webinar flag ('1' or '0') under key 62 and the current
     * meeting id under key 11; only the status code is supplied by the caller here.
     */
    public static void trackMeetingEventWithIds(int conStatusType) {
        SparseBooleanArray keyBool = new SparseBooleanArray();
        SparseIntArray keyInt = new SparseIntArray();
        SparseArrayCompat<Long> keyLong = new SparseArrayCompat<>();
        SparseArray<String> keyString = new SparseArray();
        SparseArray<Object> keyByte = new SparseArray();
        keyString.put(62, getWebinarFlag());
        keyString.put(11, getMeetingIdOrEmpty());
        MonitorLogService.eventTrack(new ConfEventTrack(0, 11, 29, conStatusType, keyBool, keyInt, keyLong, keyString, keyByte, null));
    }

    /**
     * Sends fixed codes only; the webinar flag and meeting id are read at call time, so once the
     * conference context is gone they come out as '0' and an empty string.
     */
    public static void trackMeetingEndEvent() {
        SparseBooleanArray keyBool = new SparseBooleanArray();
        SparseIntArray keyInt = new SparseIntArray();
        SparseArrayCompat<Long> keyLong = new SparseArrayCompat<>();
        SparseArray<String> keyString = new SparseArray();
        SparseArray<Object> keyByte = new SparseArray();
        keyString.put(62, getWebinarFlag());
        keyString.put(11, getMeetingIdOrEmpty());
        MonitorLogService.eventTrack(new ConfEventTrack(0, 12, 59, 59, keyBool, keyInt, keyLong, keyString, keyByte, null));
    }

    /**
     * Returns 1 or 0 rather than a boolean. The result is 1 only when ISG_VERSION is 0, the
     * configured vendor name equals 'china' ignoring case, and the current locale has country CN
     * and Chinese language; each earlier check short-circuits to 0.
     */
    public static int isChinaLocale() {
        if (BuildVariant.ISG_VERSION != 0) {
            return 0;
        }
        if (!isVendor("china")) {
            return 0;
        }
        Locale zoomLocal = CommonUtil.getCurrentLocale();
        return (zoomLocal.getCountry().equalsIgnoreCase("CN") && zoomLocal.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage())) ? 1 : 0;
    }

    /**
     * Walks the indicator dots along one axis: each dot adds half the stroke plus the radius to
     * reach its centre, and moving on adds another half stroke, the padding and the radius.
     * Example with radius 6, stroke 2, padding 4: index 0 gives 1+6=7, index 1 gives 7+11+7=25. An
     * index outside 0..count-1 returns the full length, 18 per dot here, plus twice the radius for
     * DROP animation. Odd strokes lose a pixel to integer division.
     */
    public static int getChildOffset(@NonNull Indicator parent, int index) {
        int childOffsetX = 0;
        int numChildren = parent.getCount();
        int space = parent.getRadius();
        int size = parent.getStroke();
        int step = parent.getPadding();
        for (int i = 0; i < numChildren; i++) {
            childOffsetX += (size / 2) + space;
            if (index == i) {
                return childOffsetX;
            }
            childOffsetX += ((size / 2) + step) + space;
        }
        if (parent.getAnimationType() == IndicatorAnimationType.DROP) {
            return childOffsetX + (space * 2);
        }
        return childOffsetX;
    }

    /**
     * Returns the view's text with a comma between characters; a null view or empty text gives an
     * empty string.
     */
    public static String getSpacedText(@Nullable TextView text) {
        String spacedText = "";
        if (text == null) {
            return "";
        }
        text.getContext();
        String originalStr = text.getText().toString();
        return !TextUtils.isEmpty(originalStr) ? StringUtil.join(originalStr.split(""), ",") : spacedText;
    }

    @NonNull
    public static String getAccessibleTime(@Nullable TextView text) {
        // Hidden or gone views read as empty.
        if (text == null || text.getVisibility() != View.VISIBLE) {
            return "";
        }
        String duration = text.getText().toString();
        Context context = text.getContext();
        if (!TextUtils.isEmpty(duration)) {
            // Dashes are stripped, so a value like '-01:05' reads the same as '01:05'.
            if (duration.contains("-")) {
                duration = duration.replaceAll("-", "");
            }
            // Text without colons is returned unchanged apart from dash removal.
            if (!duration.contains(":")) {
                return duration;
            }
            String[] s = duration.split(":");
            // Only the fields before the last are checked for digits, so the last field may hold
            // any text; a non-numeric earlier field returns the dash-stripped text as is.
            for (int i = 0; i < s.length - 1; i++) {
                if (!TextUtils.isDigitsOnly(s[i])) {
                    return duration;
                }
            }
            // Reversal puts seconds first, then minutes, hours and days, so the switch indexes by
            // unit from the right.
            String[] reversedTime = new String[s.length];
            for (int i2 = 0; i2 < s.length; i2++) {
                reversedTime[i2] = s[(s.length - i2) - 1];
            }
            StringBuilder durationInWords = new StringBuilder();
            // Two to four fields are spelled out; any other count leaves the builder empty and
            // returns ''. Minutes of exactly '00' are omitted but hours, days and seconds are
            // always spoken. Example: '01:00:07' gives 01, hour word, 07, second word.
            switch (reversedTime.length) {
                case 2:
                    if (!"00".equals(reversedTime[1])) {
                        durationInWords.append(reversedTime[1]);
                        durationInWords.append(context.getString(R.string.zm_sip_accessbility_minute_67408));
                    }
                    durationInWords.append(reversedTime[0]);
                    durationInWords.append(context.getString(R.string.zm_sip_accessbility_second_67408));
                    break;
                case 3:
                    durationInWords.append(reversedTime[2]);
                    durationInWords.append(context.getString(R.string.zm_sip_accessbility_hour_67408));
                    if (!"00".equals(reversedTime[1])) {
                        durationInWords.append(reversedTime[1]);
                        durationInWords.append(context.getString(R.string.zm_sip_accessbility_minute_67408));
                    }
                    durationInWords.append(reversedTime[0]);
                    durationInWords.append(context.getString(R.string.zm_sip_accessbility_second_67408));
                    break;
                case 4:
                    durationInWords.append(reversedTime[3]);
                    durationInWords.append(context.getString(R.string.zm_sip_accessbility_day_67408));
                    durationInWords.append(reversedTime[2]);
                    durationInWords.append(context.getString(R.string.zm_sip_accessbility_hour_67408));
                    if (!"00".equals(reversedTime[1])) {
                        durationInWords.append(reversedTime[1]);
                        durationInWords.append(context.getString(R.string.zm_sip_accessbility_minute_67408));
                    }
                    durationInWords.append(reversedTime[0]);
                    durationInWords.append(context.getString(R.string.zm_sip_accessbility_second_67408));
                    break;
            }
            return durationInWords.toString();
        }
        return duration;
    }

    /**
     * On a horizontal indicator the X end is the left padding plus the dot's offset along the row;
     * on a vertical one every dot shares the same X, the left padding plus the radius, or three
     * radii for DROP animation. A null indicator yields 0.
     */
    public static int getItemEndX(@Nullable Indicator layoutManager, int index) {
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.getOrientation() == Orientation.HORIZONTAL ? layoutManager.getPaddingLeft() + getChildOffset(layoutManager, index) : layoutManager.getPaddingLeft() + (layoutManager.getAnimationType() == IndicatorAnimationType.DROP ? layoutManager.getRadius() * 3 : layoutManager.getRadius());
    }

    /**
     * Mirror of getItemEndX: horizontal indicators give every dot the same Y, the top padding plus
     * one radius or three for DROP, while vertical ones add the dot's offset from getChildOffset.
     * A null indicator yields 0.
     */
    public static int getItemEndY(@Nullable Indicator layoutManager, int index) {
        int i = 0;
        if (layoutManager == null) {
            return 0;
        }
        if (layoutManager.getOrientation() == Orientation.HORIZONTAL) {
            if (layoutManager.getAnimationType() == IndicatorAnimationType.DROP) {
                i = layoutManager.getRadius() * 3;
            } else {
                i = layoutManager.getRadius();
            }
        } else {
            i = getChildOffset(layoutManager, index);
        }
        return layoutManager.getPaddingTop() + i;
    }

    public static boolean isMicKeepOriginalInput() {
        // True only when the audio object exists and the policy query both succeeded and reports
        // enabled; a failed query counts as false.
        AudioSessionMgr mgr = ConfMgr.getInstance().getAudioObj();
        if (mgr == null) {
            return false;
        }
        ZMPolicyDataHelper.BooleanQueryResult queryResult = mgr.isMicKeepOriInputEnabled();
        return queryResult != null && queryResult.isSuccess() && queryResult.getResult();
    }

    public static boolean isPmiDisabled() {
        // Without a current user profile the answer is false.
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        return profile != null ? profile.isDisablePMI() : false;
    }

    /** Whether the text is a web address (a meeting link) rather than a meeting number. */
    public static boolean isUrl(@Nullable String text) {
        // matches() requires the whole string to be a web address; a URL embedded in other text
        // returns false.
        return text != null && android.util.Patterns.WEB_URL.matcher(text).matches();
    }

    public static boolean isDigitChar(char c) {
        // Only ASCII digits count; other Unicode digits are rejected.
        return c >= '0' && c <= '9';
    }

    public static boolean isScheduleUsePmi(@Nullable PTUserProfile user) {
        // The profile's default is passed as the fallback value for the preference key.
        return PreferenceUtil.readBooleanValue("schedule_opt.use_pmi", user.isDefaultScheduleUsePMI());
    }

    /**
     * True only for strings of 5 to 40 characters whose first character is an ASCII lowercase
     * letter: 'abcde' passes, 'Abcde' and 'abcd' fail.
     */
    public static boolean startsWithLowerLetter(@Nullable String str) {
        if (str == null || str.length() > 40 || str.length() < 5) {
            return false;
        }
        char c = str.charAt(0);
        if (c <= 'z' && c >= 'a') {
            return true;
        }
        return false;
    }

    public static boolean isVendor(@NonNull String vendor) {
        // Compares against the vendor name resource of the application context, ignoring case.
        return vendor.equalsIgnoreCase(AppContextHolder.getAppContext().getString(R.string.zm_config_vendor_name));
    }

    /**
     * Loads the video when the lifecycle is RESUMED and only cues it otherwise, via
     * loadOrCueVideo; the Intrinsics checks throw on a null receiver, lifecycle or id.
     */
    public static final void cueOrLoadVideo(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer $this$loadOrCueVideo, Lifecycle lifecycle, String videoId, float time) {
        Intrinsics.checkNotNullParameter($this$loadOrCueVideo, "$this$loadOrCueVideo");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        loadOrCueVideo($this$loadOrCueVideo, lifecycle.getCurrentState() == Lifecycle.State.RESUMED, videoId, time);
    }

    /**
     * canLoad chooses loadVideo over cueVideo; both get the same id and start time.
     */
    public static final void loadOrCueVideo(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer $this$loadOrCueVideo, boolean canLoad, String videoId, float time) {
        Intrinsics.checkNotNullParameter($this$loadOrCueVideo, "$this$loadOrCueVideo");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        if (canLoad) {
            $this$loadOrCueVideo.loadVideo(videoId, time);
        } else {
            $this$loadOrCueVideo.cueVideo(videoId, time);
        }
    }

    /**
     * Builds but does not show a Toast with a custom inflated view; the caller must call show().
     * The message width is forced to the full display width in pixels, which requires the
     * message's parent in the layout to be a LinearLayout, since its layout params are cast
     * without a check.
     */
    public static Toast makeSnackbarToast(Context context, CharSequence text, int length, int color, int textColor) {
        Toast toast = new Toast(context);
        // Inflating with a null root means the layout's root attributes are not applied to the
        // view itself.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zm_snackbar_toast, null);
        view.setBackgroundColor(color);
        TextView message = (TextView) view.findViewById(android.R.id.message);
        message.setTextColor(textColor);
        ((LinearLayout.LayoutParams) message.getLayoutParams()).width = context.getResources().getDisplayMetrics().widthPixels;
        message.setText(text);
        toast.setView(view);
        toast.setDuration(length);
        return toast;
    }

    /**
     * Rounds up to a power of two by shifting 1 past the highest set bit of x-1. Example: x=5
     * gives x-1=4 with 29 leading zeros, so 1<<3 = 8; x=8 stays 8. An x of 0 or 1 gives 1, since
     * Java masks a shift of 32 to 0, and x above 2^30 gives a shift of 31, i.e. Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }

    // Rethrows errors that must not be delivered to an observer.
    public static void throwIfFatal(Throwable t) {
        // Anything else returns normally so the caller can pass it on to onError.
        if (t instanceof VirtualMachineError) {
            throw ((VirtualMachineError) t);
        } else if (t instanceof ThreadDeath) {
            throw ((ThreadDeath) t);
        } else if (t instanceof LinkageError) {
            throw ((LinkageError) t);
        }
    }

    public static long validatePassword(@NonNull String password) {
        // Returns the profile's validation code for the password, or 255 when no user profile
        // exists.
        PTUserProfile currentUserProfile = PTApp.getInstance().getCurrentUserProfile();
        return currentUserProfile != null ? currentUserProfile.validateMeetingPassword(password) : 255;
    }

    public static void sendMeetingStatusBroadcast(Context context, int status) {
        // Sends an implicit broadcast with the DEFAULT category and the status as an int extra
        // named 'status'; receivers must filter on this exact action string.
        Intent intent = new Intent();
        intent.setAction("us.zoom.videomeetings.intent.action.MEETING_STATUS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("status", status);
        context.sendBroadcast(intent);
    }

    @Nullable
    public static IMProtos.FontStyte buildFontStyle(CharSequence text) {
        if (text == null) {
            return null;
        }
        if (text instanceof String) {
            return null;
        }
        int len = text.length();
        Spanned span = (Spanned) text;
        StyleSpan[] styleSpans = span.getSpans(0, len, StyleSpan.class);
        BulletSpan[] bulletSpans = span.getSpans(0, len, BulletSpan.class);
        StrikethroughSpan[] straSpans = span.getSpans(0, len, StrikethroughSpan.class);
        ArrayList<IMProtos.FontStyteItem> fontStyleList = new ArrayList<>();
        collectFontStyles(styleSpans, span, fontStyleList);
        collectFontStyles(bulletSpans, span, fontStyleList);
        collectFontStyles(straSpans, span, fontStyleList);
        if (CommonUtil.isCollectionEmpty(fontStyleList)) {
            return null;
        }
        return IMProtos.FontStyte.newBuilder().addAllItem(fontStyleList).build();
    }

    public static int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; system display metrics are used rather than a
        // particular context's, and the cast truncates, e.g. 3 dp at density 1.5 gives 4.5 and
        // then 4.
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    // Keeps digits only, trims to 11 digits around the cursor and inserts spaces as group separators.
    public static void formatPhoneNumber(@Nullable Editable editable, int startFormat) {
        if (editable == null) {
            return;
        }

        int i;
        // First pass removes every non-digit; i-- re-examines the index after each deletion, since
        // the next character shifts into it.
        for (i = 0; i < editable.length(); i++) {
            if (!isDigitChar(editable.charAt(i))) {
                editable.delete(i, i + 1);
                i--;
            }
        }
        // The selection is read after the cleanup, so the positions refer to the digits-only text.
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        // While too long, the characters from just before the selection start through the
        // selection end are deleted, so with a collapsed cursor the digit just before it goes.
        // Example: 12 digits with the cursor at 12 removes index 11. The loop stops if the range
        // is invalid, e.g. cursor at 0, leaving more than 11 digits.
        while (editable.length() > 11) {
            int count = editable.length();
            int i2 = start - 1;
            if (!((i2 < 0 || end < 0 || end < i2 || i2 > count || end > count ? 0 : 1) != 0)) {
                break;
            }
            editable.delete(i2, end);
            start--;
            end--;
        }
        // Separator positions are indices in the text as it grows: s1 is 3, or 4 for startFormat
        // 2; s2 is 8 for startFormat 1 or 2 or any 11-digit number, else 7, which already counts
        // the first inserted space.
        int s1 = 3;
        if (startFormat == 2) {
            s1 = 4;
        }
        int s2 = 8;
        if (startFormat == 1 || startFormat == 2 || editable.length() >= 11) {
            s2 = 8;
        } else {
            s2 = 7;
        }
        // A space is inserted before the digit at s1 and at s2, and an existing non-digit there
        // becomes a space. Example: '13812345678' with startFormat 0 gives '138 1234 5678'; ten
        // digits '1234567890' give '123 456 7890'; startFormat 2 on 11 digits gives '1234 567
        // 8901'.
        for (i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            // A trailing non-digit, such as a leftover separator, is removed and formatting stops.
            if (i == editable.length() - 1 && !isDigitChar(c)) {
                editable.delete(i, i + 1);
                break;
            } else if (i == s1 || i == s2) {
                if (isDigitChar(c)) {
                    editable.insert(i, " ");
                } else if (c != ' ') {
                    editable.replace(i, i + 1, " ");
                }
            } else if (!isDigitChar(c)) {
                editable.delete(i, i + 1);
                i--;
            }
        }
    }

    /**
     * With no positive count the result is the 'never' label; otherwise the count is capped at the
     * number of unchecked custom entries and followed by the 'item selected' label, e.g. 5 with 3
     * entries gives '3 ' plus the label, and with no entries it gives '0 ' plus the label.
     */
    public static String getSelectedItemsText(@Nullable Context context, int count) {
        if (context == null) {
            return "";
        }
        String title = context.getString(R.string.zm_lbl_repeat_never_in_list);
        if (count > 0) {
            int totalItemcount = getUncheckedCustomDc().size();
            if (count > totalItemcount) {
                count = totalItemcount;
            }
            title = count + " " + context.getString(R.string.zm_accessibility_icon_item_selected_19247);
        }
        return title;
    }

    @Nullable
    public static LoginMeetingAuthItem findAuthItem(@NonNull List<LoginMeetingAuthItem> list, @Nullable String authId) {
        if (!StringUtil.isEmptyOrNull(authId)) {
            for (LoginMeetingAuthItem item : list) {
                if (authId.equalsIgnoreCase(item.getAuthId())) {
                    return item;
                }
            }
        }
        for (LoginMeetingAuthItem item2 : list) {
            if (item2.isUiSelect()) {
                return item2;
            }
        }
        return null;
    }

    /**
     * Wraps each proto in the profile's list in order; no auth list gives an empty list, never
     * null.
     */
    public static ArrayList<LoginMeetingAuthItem> getMeetingAuthItems(@NonNull PTUserProfile profile) {
        ArrayList<LoginMeetingAuthItem> authItems = new ArrayList<>();
        PTAppProtos.LoginMeetingAuthProtoList lmAuths = profile.getMeetingAuths();
        if (lmAuths != null) {
            for (PTAppProtos.LoginMeetingAuthProto authFields : lmAuths.getMeetingAuthsList()) {
                authItems.add(new LoginMeetingAuthItem(authFields));
            }
        }
        return authItems;
    }

    /**
     * Reverses buildFontStyle: stored end positions are inclusive, so each is raised by one before
     * use, e.g. a bold range saved as 0..2 covers characters 0 up to 3 exclusive. A null style
     * returns the text unchanged; otherwise a new SpannableString is returned.
     */
    public static CharSequence applyFontStyle(CharSequence text, IMProtos.FontStyte fontStyle) {
        if (fontStyle == null) {
            return text;
        }
        int itemCount = fontStyle.getItemCount();
        SpannableString spanTxt = new SpannableString(text);
        for (int i = 0; i < itemCount; i++) {
            IMProtos.FontStyteItem item = fontStyle.getItem(i);
            long type = item.getType();
            int startPos = item.getStartpos();
            int endPos = item.getEndpos();
            int length = text.length();
            // Items with negative, reversed or out-of-range positions are skipped silently rather
            // than clamped.
            if (!(startPos < 0 || endPos < 0 || startPos > endPos || startPos >= length || endPos > length)) {
                endPos++;
                if (endPos > text.length()) {
                    endPos = text.length();
                }
                CharacterStyle dStyle = null;
                // Type codes match collectFontStyles: 1 bold, 2 italic and 3 bold italic (the
                // Typeface style values StyleSpan takes), 4 strikethrough and 8 bullet.
                if (1 == type) {
                    dStyle = new StyleSpan(1);
                } else if (2 == type) {
                    dStyle = new StyleSpan(2);
                } else if (3 == type) {
                    dStyle = new StyleSpan(3);
                } else if (8 == type) {
                    // A bullet range is split at line breaks and each non-empty line gets its own
                    // bullet with a 20-pixel gap; this branch sets its spans itself and continues,
                    // so it never reaches the common setSpan below.
                    String[] str = text.subSequence(startPos, endPos).toString().split("\n");
                    for (int j = 0; j < str.length; j++) {
                        if (str[j].length() != 0) {
                            spanTxt.setSpan(new BulletSpan(20), startPos, (startPos + str[j].length()) - 1, 18);
                            startPos = (startPos + str[j].length()) + 1;
                        }
                    }
                    continue;
                } else if (4 == type) {
                    dStyle = new StrikethroughSpan();
                } else if (AppContextHolder.getActiveContext() == null) {
                    continue;
                } else {
                    dStyle = new ImageSpan(AppContextHolder.getActiveContext().getResources().getDrawable(R.drawable.question));
                }

                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text typed at either edge
                // extends the style.
                spanTxt.setSpan(dStyle, startPos, endPos, 18);
            }
        }
        return spanTxt;
    }

    public static int getItemEnd(@Nullable Indicator layoutManager, int index) {
        // Picks the coordinate that varies along the indicator's orientation, X for horizontal and
        // Y for vertical, so the result is the padding plus the dot's offset on that axis.
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.getOrientation() == Orientation.HORIZONTAL ? getItemEndX(layoutManager, index) : getItemEndY(layoutManager, index);
    }

    @NonNull
    public static ArrayList<CharSequence> splitCommaList(@NonNull String namesComplex) {
        ArrayList<CharSequence> result = new ArrayList<>();
        for (String t : namesComplex.split(",")) {
            if (!TextUtils.isEmpty(t)) {
                result.add(t);
            }
        }
        return result;
    }

    public static String getWebinarFlag() {
        // Gives '1' only when a conference context exists and reports a webinar, else '0';
        // tracking events store it as a string.
        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        return (context == null || !context.isWebinar()) ? "0" : "1";
    }

    @Nullable
    public static File getPushCallLogFile(boolean create) {
        File file = new File(AppHelpers.appendTwoStrings(new StringBuilder().append(AppUtil.getDataPath(create, false)), File.separator, "pushcalllog.txt"));
        if (create && !file.exists()) {
            try {
                File pFile = file.getParentFile();
                if (pFile == null) {
                    return null;
                }
                if (!pFile.exists()) {
                    pFile.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                return null;
            }
        }
        return file;
    }

    public static String getMeetingIdOrEmpty() {
        // Returns an empty string when there is no conference context.
        return ConfMgr.getInstance().getConfContext() != null ? ConfMgr.getInstance().getConfContext().getMeetingId() : "";
    }

    /**
     * Same comma-between-characters output as getSpacedText, but from a string; null or empty
     * input gives an empty string.
     */
    public static String joinWithLowercase(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return StringUtil.join(str.split(""), ",");
    }

    @NonNull
    public static List<CustomDCInfo> getUncheckedCustomDc() {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        if (profile == null) {
            return new ArrayList<>();
        }
        List<CustomDCInfo> customDC = profile.getUncheckedCustomDC();
        return customDC == null ? new ArrayList<>() : customDC;
    }

    /**
     * Appends one item per span with its start and its end minus one, so ends are stored
     * inclusive; a zero-length span at 5 is stored as 5..4, which applyFontStyle then skips. A
     * StyleSpan whose style is not 1, 2 or 3 is stored with type -1. A null array adds nothing.
     */
    public static void collectFontStyles(ParcelableSpan[] spans, Spanned span, ArrayList<IMProtos.FontStyteItem> target) {
        if (spans != null) {
            int count = spans.length;
            for (int i = 0; i < count; i++) {
                long type = -1;
                int startPos = span.getSpanStart(spans[i]);
                int endPos = span.getSpanEnd(spans[i]);
                if (spans[i] instanceof StyleSpan) {
                    StyleSpan styleSpan = (StyleSpan) spans[i];
                    if (1 == styleSpan.getStyle()) {
                        type = 1;
                    } else if (2 == styleSpan.getStyle()) {
                        type = 2;
                    } else if (3 == styleSpan.getStyle()) {
                        type = 3;
                    }
                } else if (spans[i] instanceof BulletSpan) {
                    type = 8;
                } else if (spans[i] instanceof StrikethroughSpan) {
                    type = 4;
                }
                target.add(IMProtos.FontStyteItem.newBuilder().setType(type).setStartpos(startPos).setEndpos(endPos - 1).build());
            }
        }
    }
}
