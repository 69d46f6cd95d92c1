/*
 * Serializable data for one quiz: an activity with a cover image and a list of questions, each
 * with its options. AnswerActivity keeps its screen state on these objects, writing checkStatus on
 * each option as the user taps and as answers are graded.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 答题
 */
public class AnswerData implements Serializable {
    private String id;
    private String image;
    private List<Question> question;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<Question> getQuestion() {
        return question;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion(List<Question> question) {
        this.question = question;
    }

    public static class Question implements Serializable {
        private List<Option> answer;
        /**
         * AnswerActivity treats 2 as multiple choice and any other value as single choice.
         */
        private int isMulti;
        /**
         * Sent back as the "id" of this question's entry in the submitted answer array.
         */
        private String questionId;
        private String title;

        public List<Option> getAnswer() {
            return answer;
        }

        public int getIsMulti() {
            return isMulti;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }

        public void setAnswer(List<Option> answer) {
            this.answer = answer;
        }

        public void setIsMulti(int isMulti) {
            this.isMulti = isMulti;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class Option implements Serializable {
            /**
             * When grading, the selected IDs are concatenated and compared with the concatenated
             * right ones, and they are sent in the answer list.
             */
            private String answerId;
            /**
             * This is screen state rather than a fixed property: 2 means not selected (the
             * default), 1 means selected or shown as right, and 0 means a selected option shown as
             * wrong.
             */
            private int checkStatus = 2;
            /**
             * During grading, 1 marks a right option and 2 a wrong one.
             */
            private int isRight;
            private String title;

            public String getAnswerId() {
                return answerId;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public int getIsRight() {
                return isRight;
            }

            public String getTitle() {
                return title;
            }

            public void setAnswerId(String answerId) {
                this.answerId = answerId;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
