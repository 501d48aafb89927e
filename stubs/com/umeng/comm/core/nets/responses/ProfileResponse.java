// Stand-in for the community SDK (com.umeng.comm): a user's profile.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

public class ProfileResponse extends AbsResponse<CommUser> {
}
