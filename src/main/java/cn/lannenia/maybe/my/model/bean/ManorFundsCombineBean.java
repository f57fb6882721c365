/*
 * Wraps one ranked user of the manor funds list: rank and display rank, identity, funds total and
 * tags. The boxed fields may be null.
 */
package cn.lannenia.maybe.my.model.bean;

import java.util.List;

import cn.lannenia.common.bean.TagBean;

/** A row of the manor funds ranking. */
public class ManorFundsCombineBean {

    public FundsBean fundsBean;

    public static class FundsBean {
        public Integer rank;
        public String format_rank;
        public long uid;
        public Integer sex;
        public String nick;
        public String avatar;
        public Long funds;
        public List<TagBean> tags;
    }
}
