/*
 * xUtils table entity mapped to the record table. Each instance is one row holding a source text,
 * its translated text and a long date_time value. The id column is the table's primary key and is
 * generated by the database, so new instances need not set it.
 */
package com.obravo.xchtpfy.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "record")
public class Record  {
    @Column(name = "id",isId = true,autoGen = true)
    private long id;
    @Column(name = "source_text")
    private String source_text;
    @Column(name = "translate_text")
    private String translate_text;
    @Column(name = "date_time")
    private long date_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSource_text() {
        return source_text;
    }

    public void setSource_text(String source_text) {
        this.source_text = source_text;
    }

    public String getTranslate_text() {
        return translate_text;
    }

    public void setTranslate_text(String translate_text) {
        this.translate_text = translate_text;
    }


    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }
}
