// Library code that stood inline in ShareDialogAdapter.removeItem (RecyclerView's notifyItemRemoved /
// notifyItemRangeChanged through the adapter's private observable); kept as given, out of the compile.
        n1.g0_2 observable = this.a;
        observable.d(position);
        observable.c(position, this.items.size());
