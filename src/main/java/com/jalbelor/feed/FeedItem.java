/*
 * Holds one feed entry as seven text fields and names the XML tags they are read from: one tag per
 * field plus the root element. SUMMARY_VALUE is the summary an item must carry to be announced.
 * Each field stays null until its setter runs, so a tag absent from the feed leaves its getter
 * returning null.
 */
package com.jalbelor.feed;

/**
 * One item of the polled feed, filled field by field while the feed is parsed.
 */
public class FeedItem {

	/**
	 * Name of the element that wraps one item. The feed built in FeedPollTest is a single element
	 * of this name.
	 */
	public static final String ROOT_TAG = "feed";
	public static final String TITLE_TAG = "title";
	public static final String SUMMARY_TAG = "summary";
	public static final String DATE_TAG = "date";
	public static final String AUTHOR_TAG = "author";
	public static final String IMAGE_URL_TAG = "imageUrl";
	public static final String LINK_TAG = "link";
	public static final String PRICE_TAG = "price";

	/**
	 * Only an item with this summary is announced.
	 */
	public static final String SUMMARY_VALUE = "notify";

	/**
	 * All seven fields are plain strings, kept exactly as the setters receive them; dates and
	 * prices are never parsed into other types.
	 */
	private String title;
	private String summary;
	private String date;
	private String author;
	private String imageUrl;
	private String link;
	private String price;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
