/*
 * Runs one feed poll off the main thread. It parses the document at the given URL into a single
 * FeedItem, with one listener per child element of the root. If isComplete accepts the item, it
 * loads a bitmap from the item's price text and hands the item and bitmap to the service, which
 * decides whether to notify.
 */
package com.jalbelor.drew.gooden.nba;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.sax.RootElement;
import android.util.Xml;

import com.jalbelor.alarm.ImageLoader;
import com.jalbelor.feed.FeedItem;

import java.io.InputStream;
import java.net.URL;

class FeedLoadTask extends AsyncTask<URL, Integer, Boolean> {
	
	final DataDownloadService service;

	FeedLoadTask(DataDownloadService service) {
		this.service = service;
	}
	
	private FeedItem parseFeed(URL url) {
		FeedItem item = new FeedItem();
		
		try {
			// Only direct children of the root are matched. Each listener writes into the same
			// item, so if an element repeats, its last text wins.
			RootElement root = new RootElement(FeedItem.ROOT_TAG);
			root.getChild(FeedItem.TITLE_TAG).setEndTextElementListener(new TitleListener(this, item));
			root.getChild(FeedItem.SUMMARY_TAG).setEndTextElementListener(new SummaryListener(this, item));
			root.getChild(FeedItem.DATE_TAG).setEndTextElementListener(new DateListener(this, item));
			root.getChild(FeedItem.AUTHOR_TAG).setEndTextElementListener(new AuthorListener(this, item));
			root.getChild(FeedItem.IMAGE_URL_TAG).setEndTextElementListener(new ImageUrlListener(this, item));
			root.getChild(FeedItem.LINK_TAG).setEndTextElementListener(new LinkListener(this, item));
			root.getChild(FeedItem.PRICE_TAG).setEndTextElementListener(new PriceListener(this, item));
			
			// Try-with-resources closes the stream even when parsing throws. The outer catch then
			// returns the item with only the fields filled so far, and isComplete judges it.
			try (InputStream stream = url.openStream()) {
				Xml.parse(stream, Xml.Encoding.UTF_8, root.getContentHandler());
			}
		} catch (Exception e) {
		}
		return item;
	}

	@Override
	protected Boolean doInBackground(URL... params) {
		boolean success = false;
		try {
			URL url = params[0];
			if (url != null) {
				FeedItem item = parseFeed(url);
				
				if (service.isComplete(item)) {
					Bitmap bitmap = null;
					if (item.getPrice() != null) {
						bitmap = ImageLoader.loadBitmap(item.getPrice());
					}
					
					service.showNotificationIfNew(item, bitmap);
					// This is set for any complete item, whether or not a notification was
					// actually shown.
					success = true;
				}
			}
		} catch (Exception e) {
		}
		return success;
	}

}
