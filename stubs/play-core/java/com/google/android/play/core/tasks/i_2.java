// Stand-in for an obfuscated Play Core task type (Play Core is not served here).
package com.google.android.play.core.tasks;

public class i_2 {
}
