/*
 * Shows a list of banners as cards, each with a title and a Glide-loaded image, and opens the Play
 * Store page for the banner's package name when its card is tapped. onCreateViewHolder inflates
 * item_banner into a MainViewHolder, which looks up its three views once, so onBindViewHolder can
 * fill them from categoriesList by position.
 */
package net.dalrevio.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.dalrevio.R
import net.dalrevio.model.ModelBanner

class AdapterBanner(

    private val context: Context,
    private val categoriesList: ArrayList<ModelBanner>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the three child views by id once, so each later bind reuses them instead of
     * searching the layout again.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        var bannerItem: CardView
        var bannerTitle: TextView
        var bannerImage: ImageView

        init {
            bannerItem = itemView.findViewById(R.id.bannerItem)
            bannerTitle = itemView.findViewById(R.id.bannerTitle)
            bannerImage = itemView.findViewById(R.id.bannerImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's params are applied.
        val viewItem: View = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return MainViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryModel: ModelBanner = categoriesList[position]

        // The cast holds because onCreateViewHolder only builds MainViewHolder and getItemViewType
        // reports a single type.
        val mainHolder = holder as MainViewHolder
        mainHolder.bannerTitle.setText(categoryModel.banner_title)
        // Glide first shows a copy at 20% of full size, then the full bitmap;
        // DiskCacheStrategy.ALL keeps both the original and the resized data on disk for later
        // binds.
        Glide.with(mainHolder.bannerImage).asBitmap().load(categoryModel.banner_image).thumbnail(0.2f).diskCacheStrategy(
            DiskCacheStrategy.ALL).into(mainHolder.bannerImage)

        mainHolder.bannerItem.setOnClickListener {
            try {
                // The package name is appended to the store details URL; if no app can handle this
                // ACTION_VIEW intent, the exception is caught and the tap has no effect.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + categoryModel.banner_packagename)))
            }
            catch (e: ActivityNotFoundException) {

            }
        }

    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    /**
     * With one view type, any recycled holder can serve any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
