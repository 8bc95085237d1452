// Stand-in for the conference SDK's custom-emoji store (native-backed, not available here): only the
// members the project calls; making a sticker fails (result 5).
package com.zipow.videobox.ptapp.mm;

public class MMPrivateStickerMgr {
    public int makePrivateSticker(String webFileId) {
        return 5;
    }
}
