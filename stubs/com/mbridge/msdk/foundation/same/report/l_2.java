// Stand-in for the Mintegral SDK's report record (minified l) and its builder.
package com.mbridge.msdk.foundation.same.report;

public class l_2 {
    public final String json;

    private l_2(String json) {
        this.json = json;
    }

    public static class b_2 {
        private final String json;

        public b_2(String json) {
            this.json = json;
        }

        public l_2 a() {
            return new l_2(json);
        }
    }
}
