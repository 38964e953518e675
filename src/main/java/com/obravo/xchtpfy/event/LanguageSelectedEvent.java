/*
 * Carries a picked Language from LanguageFragment to an EventBus subscriber, together with the two
 * integers that came with the picker's arguments. The constructor sets all three fields, and the
 * setters let a receiver change them afterwards.
 */
package com.obravo.xchtpfy.event;

import com.obravo.xchtpfy.model.Language;

public class LanguageSelectedEvent {
    private int language_choice;
    private int language_type;

    public int getLanguage_choice() {
        return language_choice;
    }

    public void setLanguage_choice(int language_choice) {
        this.language_choice = language_choice;
    }

    public int getLanguage_type() {
        return language_type;
    }

    public void setLanguage_type(int language_type) {
        this.language_type = language_type;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    private Language language;

    public LanguageSelectedEvent(int language_choice, int language_type, Language language) {
        this.language_choice = language_choice;
        this.language_type = language_type;
        this.language = language;
    }
}
