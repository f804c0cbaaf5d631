package com.norvaro.madrasatiApp.login;

import com.norvaro.madrasatiApp.common.ReplyStatus;

/**
 * The status block of a reply: whether the request succeeded, and the server's message.
 */
public class Status extends ReplyStatus {
}
