/*
 * Stand-in for the ad service's ad request and its builder. Nothing is fetched with it.
 */
package valbetia;

public class AdRequestConfig {

    /** The id that marks the emulator as a test device. */
    public static final String TEST_DEVICE_ID = "EMULATOR";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequestConfig build() {
            return new AdRequestConfig();
        }
    }
}
