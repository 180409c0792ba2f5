/*
 * An immutable server answer: a status flag, a message, and a Result holding the data as one
 * string, as ApiClient.getResponseModal builds it.
 */
package com.app.EdugorillaTest1.Modals;

public class Response {

    private final boolean status;
    private final String msg;
    private final Result result;

    public Response(boolean status, String msg, Result result) {
        this.status = status;
        this.msg = msg;
        this.result = result;
    }

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * Stays as raw text, and is null when the answer has no result.data.
         */
        private final String data;

        public Result(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
