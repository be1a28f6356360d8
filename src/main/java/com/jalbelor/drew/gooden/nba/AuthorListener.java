/*
 * When the SAX parser reports the end of the matched element, copies its text into the author
 * field of the FeedItem that FeedLoadTask shares with its other listeners.
 */
package com.jalbelor.drew.gooden.nba;

import android.sax.EndTextElementListener;

import com.jalbelor.feed.FeedItem;

class AuthorListener implements EndTextElementListener {
	
	final FeedLoadTask task;
	final FeedItem item;
	
	AuthorListener(FeedLoadTask task, FeedItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setAuthor(body);
	}

}
