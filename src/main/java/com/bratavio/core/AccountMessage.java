package com.bratavio.core;

/**
 * Answer of the server's accountDetails call, read by Gson: the account and its console link.
 */
public class AccountMessage {
    private Account account;

    public Account getAccount() {
        return account;
    }

    public static class Account {
        private String link;

        public String getLink() {
            return link;
        }
    }
}
