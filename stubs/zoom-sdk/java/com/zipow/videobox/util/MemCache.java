// Stand-in for the conference SDK's MemCache (native-backed, not available here):
// only the members the project calls, with neutral values; keyed by K, holding V.
package com.zipow.videobox.util;

public class MemCache<K, V> {
}
