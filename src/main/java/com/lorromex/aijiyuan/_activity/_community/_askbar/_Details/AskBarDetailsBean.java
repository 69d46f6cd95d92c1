/*
 * Holds one ask bar as returned by the detail request: the host's name, avatar and position, the
 * cover, title, description, times and question and reply counts. It also carries one page of
 * questions, each with its replies. Status is not stored. getStatus derives it from beginTime and
 * endTime against the current clock, so the same object can report a different status later. The
 * outer class and both nested classes are Serializable, which the whole tree needs in order to be
 * written out.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;

import java.io.Serializable;
import java.util.List;

import util.TimeUtils;

public class AskBarDetailsBean implements Serializable {

    private String askId;
    private String userName;
    private String headPic;
    private String coverUrl;
    private String position;
    private String content;
    private String title;
    private String personId;
    private String publishTime;
    /**
     * Start and end times are kept as the server's strings and are turned into milliseconds by
     * TimeUtils.toMillis only when needed.
     */
    private String beginTime;
    private String endTime;
    /**
     * questionNum and replyNum are totals shown in the header, for example as "12问 30答". They are
     * separate from how many questions the ask list holds.
     */
    private int questionNum;
    private int replyNum;
    /**
     * Holds the questions of the requested page only; the presenter asks for 20 per page.
     */
    private List<AskQuestion> ask;

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 1: not started yet, 2: running, 3: finished
     */
    public int getStatus() {
        // Both bounds are parsed on every call, and the clock is read once so the two comparisons
        // agree.
        final long startTime = TimeUtils.toMillis(beginTime);
        final long finishTime = TimeUtils.toMillis(endTime);
        final long nowTime = System.currentTimeMillis();
        // The end is checked first. For a bar from 10:00 to 12:00, 12:30 gives 3, 11:00 gives 2
        // and 09:00 gives 1. Equality does not count as passing, so exactly 12:00 still gives 2
        // and exactly 10:00 still gives 1.
        if (nowTime > finishTime) {
            return 3;
        } else if (nowTime > startTime) {
            return 2;
        } else {
            return 1;
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<AskQuestion> getAsk() {
        return ask;
    }

    public void setAsk(List<AskQuestion> ask) {
        this.ask = ask;
    }

    /**
     * One question in the bar, with the replies to it held in answer.
     */
    public static class AskQuestion implements Serializable {
        private String questionId;
        private String userName;
        private String headPic;
        private String content;
        private String createTime;
        /**
         * These replies are shown in the row's nested list by AskChildAdapter.
         */
        private List<AskReply> answer;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the stored string passed through TimeUtils.formatDate, so callers get display
         * text while the field keeps the raw value.
         */
        public String getCreateTime() {
            return TimeUtils.formatDate(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<AskReply> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AskReply> answer) {
            this.answer = answer;
        }

        /**
         * A reply to one question. It keeps the ids of both its question and its bar.
         */
        public static class AskReply implements Serializable {
            private String askId;
            private String replyId;
            private String userName;
            private String headPic;
            private String content;
            private String createTime;
            private String questionId;

            public String getAskId() {
                return askId;
            }

            public void setAskId(String askId) {
                this.askId = askId;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Unlike the question's getter, this returns the stored string unformatted, and
             * AskChildAdapter shows it as is.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }
        }
    }
}
