// Stand-in for the camera SDK: a face-compare result of a snapshot (the app only passes it on).
package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

public class UserImgCompareInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userId;
    public String userName;
    /** similarity 0..100 */
    public int score;

    public UserImgCompareInfo() {
    }
}
