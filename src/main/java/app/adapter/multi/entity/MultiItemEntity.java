/*
 * Contract for list items that report their own view type to MultiItemAdapter.
 */
package app.adapter.multi.entity;

public interface MultiItemEntity {
    int getItemType();
}
