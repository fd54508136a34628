// Library code that stood inline in DownloadsAdapter (Glide's RequestBuilder.load(Uri) body, twice, and RecyclerView's
// notifyItemRemoved / notifyItemRangeChanged through the adapter's private observable); kept as given, out of the
// compile. DownloadsAdapter now makes the public calls they stand for.
                    com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.f(view).k(Drawable.class);
                    com.bumptech.glide.m_2 loaded = request.G(fileUri);
                    // android.resource URIs take an extra step before loading
                    ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) (fileUri != null && "android.resource".equals(fileUri.getScheme()) ? request.z(loaded) : loaded)
                            .e(R.drawable.image_placeholder)).j(R.drawable.image_placeholder)).F(new ImageLoadListener(downloadedPhotoHolder, 0))
                            .d(aVar)).f()).E(downloadedPhotoHolder.binding.imageContainer);

                    com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.f(view).k(Drawable.class);
                    com.bumptech.glide.m_2 loaded = request.G(fileUri);
                    ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) (fileUri != null && "android.resource".equals(fileUri.getScheme()) ? request.z(loaded) : loaded)
                            .e(R.drawable.video_placeholder)).j(R.drawable.video_placeholder)).F(new ImageLoadListener(downloadedVideoHolder, 1))
                            .d(aVar)).f()).E(downloadedVideoHolder.binding.videoImageContainer);

        n1.g0_2 observable = this.a;
        observable.d(position);
        observable.c(position, this.items.size());
