// Stand-in for the conference SDK's IMProtos (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

/**
 * Message classes that return only fixed nulls, zeros and falses, except the four search and
 * subscription messages at the end, whose getters return what a test writes into their public
 * fields or constructor.
 */
public class IMProtos {
    public static class BuddyItem {
    }

    public static class FontStyte {
        /**
         * Returns null, unlike protobuf-java, whose newBuilder never does, so a chained call such
         * as newBuilder().addAllItem(list) throws NullPointerException here.
         */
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
            /**
             * Returns null rather than this builder, so a second chained call fails here.
             */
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
            /**
             * Each setter here returns null instead of the builder, so setType(t).setStartpos(s)
             * throws NullPointerException.
             */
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

    /** One highlighted range of a search hit. */
    public static class HighlightPositionItem {
        public int start;
        public int end;

        /**
         * Built directly through a public constructor with public mutable fields, unlike a
         * protobuf message, which has no public constructor and cannot be changed once built.
         */
        public HighlightPositionItem(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    /** Where a file search hit matched: 1 in the file name. */
    public static class FileMatchInfo {
        public String content;
        public int type;
        public int highlightType;
        public final java.util.List<HighlightPositionItem> matchInfos = new java.util.ArrayList<>();

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getHighlightType() {
            return highlightType;
        }

        public java.util.List<HighlightPositionItem> getMatchInfosList() {
            return matchInfos;
        }
    }

    /** One file found by a file search. */
    public static class FileFilterSearchResult {
        public String fileId;
        public final java.util.List<FileMatchInfo> matchInfos = new java.util.ArrayList<>();

        public String getFileId() {
            return fileId;
        }

        public java.util.List<FileMatchInfo> getMatchInfosList() {
            return matchInfos;
        }
    }
}
