/*
 * Whether the user may pick up, with the SVGA URL for success; canPickUp just returns the flag.
 */
package cn.lannenia.maybe.bean;

public class PickUpEntrance {

    public boolean can_pick_up;
    public String success_svga_url;

    public boolean canPickUp() {
        return can_pick_up;
    }

    public String getSuccess_svga_url() {
        return success_svga_url;
    }
}
