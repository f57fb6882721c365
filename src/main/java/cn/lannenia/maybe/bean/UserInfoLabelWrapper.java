/*
 * Labels to choose from and the greatest number of them that may be selected.
 */
package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.UserInfo;

import java.util.List;

public class UserInfoLabelWrapper {

    public List<UserInfo.UserLabel> labels;
    public int max_selected_cnt;
}
