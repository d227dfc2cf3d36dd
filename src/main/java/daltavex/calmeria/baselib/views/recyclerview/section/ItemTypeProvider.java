/*
 * Declares the one accessor through which an item reports its integer view type.
 */
package daltavex.calmeria.baselib.views.recyclerview.section;

public interface ItemTypeProvider {
    int getItemType();
}
