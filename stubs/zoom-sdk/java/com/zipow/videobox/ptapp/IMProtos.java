// Stand-in for the conference SDK's IMProtos (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class IMProtos {
    public static class BuddyItem {
    }

    public static class FontStyte {
        public static com.zipow.videobox.ptapp.IMProtos.FontStyte.Builder newBuilder() {
            return null;
        }

        public int getItemCount() {
            return 0;
        }

        public com.zipow.videobox.ptapp.IMProtos.FontStyteItem getItem(int p0) {
            return null;
        }

        public static class Builder {
            public com.zipow.videobox.ptapp.IMProtos.FontStyte.Builder addAllItem(java.util.ArrayList<com.zipow.videobox.ptapp.IMProtos.FontStyteItem> p0) {
                return null;
            }

            public com.zipow.videobox.ptapp.IMProtos.FontStyte build() {
                return null;
            }
        }
    }

    public static class FontStyteItem {
        public long getType() {
            return 0;
        }

        public int getStartpos() {
            return 0;
        }

        public int getEndpos() {
            return 0;
        }

        public static com.zipow.videobox.ptapp.IMProtos.FontStyteItem.Builder newBuilder() {
            return null;
        }

        public static class Builder {
            public com.zipow.videobox.ptapp.IMProtos.FontStyteItem.Builder setType(long p0) {
                return null;
            }

            public com.zipow.videobox.ptapp.IMProtos.FontStyteItem.Builder setStartpos(int p0) {
                return null;
            }

            public com.zipow.videobox.ptapp.IMProtos.FontStyteItem.Builder setEndpos(int p0) {
                return null;
            }

            public com.zipow.videobox.ptapp.IMProtos.FontStyteItem build() {
                return null;
            }
        }
    }

    public static class FileIntegrationInfo {
        public String getId() {
            return null;
        }

        public int getType() {
            return 0;
        }

        public String getFileName() {
            return null;
        }

        public long getFileSize() {
            return 0;
        }

        public String getPreviewUrl() {
            return null;
        }

        public String getDownloadUrl() {
            return null;
        }

        public String getThumbnailUrl() {
            return null;
        }
    }

    public static class GiphyMsgInfo {
        public String getPcUrl() {
            return null;
        }

        public String getMobileUrl() {
            return null;
        }
    }

    public static class CommentDataResult {
        public long getCurrState() {
            return 0;
        }
    }

    public static class LocalStorageTimeInterval {
        public long getYear() {
            return 0;
        }

        public long getMonth() {
            return 0;
        }

        public long getDay() {
            return 0;
        }
    }

    /** A contact request refused by a rule, as the messenger reports it. */
    public static class SubscriptionReceivedParam {
        public String jid;
        public String email;

        public String getJid() {
            return jid;
        }

        public String getEmail() {
            return email;
        }
    }

    /** A contact request sent, as the messenger reports it. */
    public static class SubscribeRequestParam {
        public String jid;
        public String email;
        public boolean isSameOrg;
        public int result;

        public String getJid() {
            return jid;
        }

        public String getEmail() {
            return email;
        }

        public boolean getIsSameOrg() {
            return isSameOrg;
        }

        public int getResult() {
            return result;
        }
    }
}
