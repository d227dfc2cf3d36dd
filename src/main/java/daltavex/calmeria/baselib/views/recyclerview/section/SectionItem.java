/*
 * Models a list entry that is either a section header carrying a name or a row carrying a data
 * value.
 */
package daltavex.calmeria.baselib.views.recyclerview.section;

import java.io.Serializable;

public abstract class SectionItem<T> implements Serializable {
    public boolean isSection;
    public String sectionName;
    public T data;

    /**
     * The caller supplies isSection, and data is left null whatever flag is passed.
     */
    public SectionItem(boolean isSection, String header) {
        this.isSection = isSection;
        this.sectionName = header;
        this.data = null;
    }

    public SectionItem(T data) {
        this.isSection = false;
        this.sectionName = null;
        this.data = data;
    }
}
