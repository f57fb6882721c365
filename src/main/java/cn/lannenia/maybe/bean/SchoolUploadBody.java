/*
 * Body of a school upload: the college id and the list of images sent with it.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class SchoolUploadBody {

    public int college_id;
    public List<String> images;
}
