package app.ui.models;

/**
 * Builder of the column header row of a transfer detail list.
 */
public interface TransferDetailListHeaderColsModelBuilder {
  TransferDetailListHeaderColsModelBuilder id(CharSequence key);
}
