/*
 * Callback that hands one chosen Language object to its implementer.
 */
package com.obravo.xchtpfy.listener;

import com.obravo.xchtpfy.model.Language;

public interface OnLanguageAdapterListener {
    void onLanguage(Language language);

}
