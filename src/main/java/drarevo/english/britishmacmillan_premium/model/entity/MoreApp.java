package drarevo.english.britishmacmillan_premium.model.entity;

import java.io.Serializable;

/**
 * Another app of the maker: its name and its store link.
 */
public class MoreApp implements Serializable {
    String name;
    String link;
    public MoreApp(String name, String link){
        this.name=name;
        this.link=link;
    }
    public String getName() {
        return name;
    }
    public String getLink() {
        return link;
    }
}
