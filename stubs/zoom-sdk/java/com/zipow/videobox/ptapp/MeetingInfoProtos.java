// Stand-in for the conference SDK's meeting-info protobuf messages (not available here): only the
// real-name country codes the project reads.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    public static final class CountryCode {
        private String id, name, code, number;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getNumber() {
            return number;
        }
    }

    public static final class RealNameAuthCountryCodes {
        private final List<CountryCode> realNameAuthCountryCodes = new ArrayList<>();

        public List<CountryCode> getRealNameAuthCountryCodesList() {
            return realNameAuthCountryCodes;
        }
    }
}
