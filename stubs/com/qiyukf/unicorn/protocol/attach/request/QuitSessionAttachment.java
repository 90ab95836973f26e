// Stand-in for the Qiyu customer-service SDK "session ended" message content
// (com.qiyukf.unicorn.protocol.attach.request.QuitSessionAttachment): it carries nothing.
package com.qiyukf.unicorn.protocol.attach.request;

public class QuitSessionAttachment {
}
