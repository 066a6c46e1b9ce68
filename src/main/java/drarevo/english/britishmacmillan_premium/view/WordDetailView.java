/*
 * Callback contract for receiving a word's favourite status and its loaded details.
 */
package drarevo.english.britishmacmillan_premium.view;

import drarevo.english.britishmacmillan_premium.model.entity.Word;

public interface WordDetailView {
    void ResultCheckFavourite(boolean  isFavourite);
    void ResultDetail(Word objects);
}
