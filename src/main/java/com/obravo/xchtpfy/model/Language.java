package com.obravo.xchtpfy.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Row of the xUtils "language" table, seeded from the language list shipped with the app.
 */
@Table(name = "language")
public class Language {
    @Column(name = "id", isId = true, autoGen = true)
    private long id;
    @Column(name = "name_zh")
    private String name_zh;
    @Column(name = "name_en")
    private String name_en;
    @Column(name = "code")
    private String code;
    @Column(name = "selected")
    private boolean selected;

    public String getName_zh() {
        return name_zh;
    }

    public String getName_en() {
        return name_en;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }
}
