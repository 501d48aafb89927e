// Stand-in for the community SDK (com.umeng.comm): the SDK's settings, holding the logged-in user.
package com.umeng.comm.core.beans;

public class CommConfig {
    private static final CommConfig CONFIG = new CommConfig();

    /** Set by CommunitySDK.login, cleared by logout. */
    public CommUser loginedUser;

    public static CommConfig getConfig() {
        return CONFIG;
    }
}
