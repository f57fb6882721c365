/*
 * Describes a stranger entry as two nested parts plus an outer timestamp. InfoBean holds the other
 * user's profile, and SchemaBean holds a message preview with its own timestamp and an unread
 * count. Every field is public and also has a plain getter and setter, so callers may use either.
 * The getters use camel-case names, while the fields and setters keep the underscore names.
 */
package cn.lannenia.maybe.bean;

public class StrangerBean {

    public InfoBean info;
    public SchemaBean schema;
    public long timestamp;


    public InfoBean getInfo() {
        return info;
    }

    public SchemaBean getSchema() {
        return schema;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setSchema(SchemaBean schema) {
        this.schema = schema;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Profile fields. nick_name and accid start as empty strings, so reading them before they are
     * set gives "", while address, avatar and status start as null.
     */
    public static class InfoBean {

        public long uid;
        public String nick_name="";
        public int sex;
        public int age;
        public int vip;
        public String accid="";
        public String address;
        public String avatar;
        public String status;


        public long getUid() {
            return uid;
        }

        public String getNickName() {
            return nick_name;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getVip() {
            return vip;
        }

        public String getAccid() {
            return accid;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Takes an int although uid is a long, so this setter can only store values within int
         * range.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Message summary. content starts empty rather than null, and this timestamp is separate from
     * the outer StrangerBean timestamp.
     */
    public static class SchemaBean {

        public String content="";
        public long timestamp;
        public int un_read;

        public String getContent() {
            return content;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getUnRead() {
            return un_read;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The same int-to-long widening as setUid applies here: timestamps beyond int range cannot
         * be set through this method.
         */
        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setUn_read(int un_read) {
            this.un_read = un_read;
        }
    }
}
