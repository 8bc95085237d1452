// Stand-in for the conference SDK's RendererUnitInfo (where a renderer unit is drawn; native-backed,
// not available here).
package com.zipow.videobox.confapp;

public class RendererUnitInfo {
}
