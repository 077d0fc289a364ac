/*
 * Holds one notice's id and subject. Only the subject can be read back, and both stay null until
 * set.
 */
package com.belvonia.customItem;

public class NoticeItem
{
    private String noticeId;
    private String noticeSubject;

    public void setNoticeId(String noticeId)
    {
        this.noticeId = noticeId;
    }

    public String getNoticeSubject()
    {
        return noticeSubject;
    }

    public void setNoticeSubject(String noticeSubject)
    {
        this.noticeSubject = noticeSubject;
    }
}
