/*
 * Models a news response whose articles sit two levels down, in result.list. Only ListBean
 * implements Serializable, so a single article can be passed on its own, but the wrapper objects
 * cannot.
 */
package com.obmetia.songfu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表，文章在 result.list 中。
 */
public class NewsListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each article carries its title, time, source, picture and content, all as strings.
         */
        public static class ListBean implements Serializable {

            private String title;
            private String time;
            private String src; //来源
            private String pic;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getSrc() {
                return src;
            }

            public String getPic() {
                return pic;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
