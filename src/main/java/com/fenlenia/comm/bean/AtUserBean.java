package com.fenlenia.comm.bean;

/**
 * A mention in AtUserEditText (it is also the span marking the mention's text), or a piece of
 * plain text between mentions.
 */
public class AtUserBean {
    private String content;
    private String id;
    private String name;
    private int type;
    private int newType;
    private int start;
    private int end;
    private int spanColor;

    public AtUserBean(String content) {
        this.content = content;
    }

    public AtUserBean(String id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public AtUserBean(String content, String id, String name, int type, int newType) {
        this(id, name, content);
        this.type = type;
        this.newType = newType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getNewType() {
        return newType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getSpanColor() {
        return spanColor;
    }
}
