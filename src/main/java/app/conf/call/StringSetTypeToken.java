/*
 * Gson type token that captures Set<String>, so generic deserialization keeps the element type.
 */
package app.conf.call;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class StringSetTypeToken extends TypeToken<Set<String>> {}
