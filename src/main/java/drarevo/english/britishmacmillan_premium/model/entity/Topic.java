/*
 * One topic row. It is Serializable so it can travel as an Intent extra or in a Bundle; the tests
 * pass it as "TOPIC" and as the "topic" bundle entry.
 */
package drarevo.english.britishmacmillan_premium.model.entity;

import java.io.Serializable;

/**
 * A topic: its link text (word), its name and its body (HTML).
 */
public class Topic implements Serializable {
    String code;
    String word;
    String name;
    String content;
    public Topic(String code, String word, String name, String content){
        this.code=code;
        this.word=word;
        this.name=name;
        this.content=content;
    }
    public String getCode() {
        return code;
    }
    public String getWord() {
        return word;
    }
    public String getName() {
        return name;
    }
    public String getContent() {
        return content;
    }
}
