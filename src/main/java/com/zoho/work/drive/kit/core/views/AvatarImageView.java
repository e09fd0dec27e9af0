/*
 * Custom image view that shows a member as a circle or rounded rectangle, either as a coloured
 * badge with initials or as a remote picture. setMember stores the caller's data, cancels any
 * pending header lookup and clears the previous Glide load. setValues then builds the initials
 * drawable, shows it at once and, unless text-only mode is set, picks a URL by the member's
 * runtime type. setAvatarImageView turns that URL into a GlideUrl with headers on an io thread,
 * then on the main thread hands it to Glide with the initials drawable as placeholder. onMeasure
 * and onDraw share rectF and clipPath, so the border and clip follow the measured size.
 */
package com.zoho.work.drive.kit.core.views;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zoho.teamdrive.sdk.model.Comment;
import com.zoho.teamdrive.sdk.model.Contacts;
import com.zoho.teamdrive.sdk.model.GroupMembers;
import com.zoho.teamdrive.sdk.model.Groups;
import com.zoho.teamdrive.sdk.model.Organization;
import com.zoho.teamdrive.sdk.model.Permission;
import com.zoho.teamdrive.sdk.model.User;
import com.zoho.work.drive.kit.core.R;
import com.zoho.work.drive.kit.core.utils.DisplayUtils;
import com.zoho.work.drive.kit.core.utils.ImageUtils1;
import com.zoho.work.drive.kit.core.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class AvatarImageView extends AppCompatImageView {

	/**
	 * Shape codes set in getAttributes; any attribute value other than the exact string
	 * "Rectangle", including no value, gives CIRCLE.
	 */
	protected static final int CIRCLE = 0;
	protected static final int RECTANGLE = 1;
	protected float borderWidth;
	private boolean showBorder;
	private Path clipPath;
	private RectF rectF;
	private int shape;
	private Paint paint;
	private Paint borderPaint;
	private TextPaint textPaint;
	private Drawable drawable;
	private String text;
	/**
	 * Model object whose runtime type picks the URL source in setValues; types not matched there
	 * only produce a log line.
	 */
	private Object member;
	/**
	 * When true, setValues shows only the initials drawable and starts no network load.
	 */
	boolean shouldShowText = false;
	private String avatarUrl;
	private String colorCode;
	private String oAuthToken;
	private HashMap<String, String> iamHashMap;
	int cornerRadius;
	private boolean isSetPadding;
	/**
	 * When true, the User, Contacts, Comment and Organization branches read the URL from the
	 * member object instead of avatarUrl; Permission ignores it.
	 */
	boolean isSetURLFromObject;
	/**
	 * Handle of the pending header lookup, kept so setMember can dispose it before a new member is
	 * bound.
	 */
	private Disposable headerRequest;

	public AvatarImageView(Context context) {
		super(context);
		init();
	}

	/**
	 * The inflating constructors read shape and border attributes before init; the plain
	 * constructor keeps the field defaults, so shape is CIRCLE and showBorder is false.
	 */
	public AvatarImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getAttributes(attrs);
		init();
	}

	public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getAttributes(attrs);
		init();
	}

	private void getAttributes(AttributeSet attrs) {
		Resources.Theme theme = getContext().getTheme();
		// obtainStyledAttributes needs a matching recycle, done in finally so the array is freed
		// even if reading throws.
		TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0);
		try {
			String shapeValue = typedArray.getString(R.styleable.AvatarView_avatar_shape);
			// The border is on by default when the attribute is absent.
			showBorder = typedArray.getBoolean(R.styleable.AvatarView_showBorder, true);
			shape = shapeValue != null && "Rectangle".equals(shapeValue) ? RECTANGLE : CIRCLE;
		} finally {
			typedArray.recycle();
		}
	}

	/**
	 * Creates the paints and geometry reused by onDraw and the initials drawable: a 1 dp border
	 * stroke and a 2 dp corner radius.
	 */
	protected void init() {
		rectF = new RectF();
		clipPath = new Path();
		borderWidth = DisplayUtils.INSTANCE.dpToPixel(getContext(), 1);
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

		borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.wd_box_stroke_color));
		borderPaint.setStrokeWidth(borderWidth);
		cornerRadius = DisplayUtils.INSTANCE.dpToPixel(getContext(), 2);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		// Initials are drawn white; the fill colour behind them comes from colorCode in setValues.
		textPaint.setTextSize(this.getResources().getDimension(R.dimen.wd_dp_18));
		textPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw the border and clip to the avatar shape
		if (shape == RECTANGLE) {
			if (showBorder) {
				canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint);
			}
			clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
		} else {
			if (showBorder) {
				// Radius is half the height minus the stroke width, so a 40 px tall view with a 1
				// px border strokes a circle of radius 19. The radius uses only the height.
				canvas.drawCircle(rectF.centerX(), rectF.centerY(), (rectF.height() / 2) - borderWidth, borderPaint);
			}
			// The circle clip is rebuilt after each measure, from the rectF set there.
			if (clipPath.isEmpty()) {
				clipPath.addCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2, Path.Direction.CW);
			}
		}
		// Clipping before super.onDraw confines the image or initials to the shape; the border
		// drawn above is not clipped.
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// rectF takes its size from the measure specs, not from the measured width and height.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		rectF.set(0, 0, width, height);
		// Emptying the path makes onDraw rebuild the circle clip against the new rect.
		clipPath.reset();
	}

	/**
	 * Builds the drawable that fills the shape with paint's colour and centres the text on it;
	 * when text is null it draws nothing.
	 */
	private void setDrawable() {
		drawable = new Drawable() {
			@Override
			public void draw(@NonNull Canvas canvas) {

				int centerHorizontal = Math.round(0.5f * getBounds().width());
				int centerVertical = Math.round(0.5f * getBounds().height());
				if (text != null) {
					float length = textPaint.measureText(text);
					// Half the text width shifts the start left to centre the text. The baseline
					// moves down by 0.4 of the ascent's size, since ascent is negative, so an
					// ascent of -20 px puts it 8 px below the centre.
					float textXoffset = 0.5f * length;
					float textYoffset = -0.4f * (textPaint.getFontMetrics().ascent);
					if (shape == RECTANGLE) {
						// The rectangle uses the view's rectF rather than this drawable's bounds.
						canvas.drawRoundRect(AvatarImageView.this.rectF, cornerRadius, cornerRadius, paint);
					} else {
						// Radius is the larger of half the bounds height and a quarter of the text
						// width, so 40 px bounds with 100 px of text give max(20, 25) = 25.
						canvas.drawCircle(centerHorizontal, centerVertical,
								Math.max(getBounds().height() / 2, (textXoffset / 2)), paint);
					}
					canvas.drawText(text, centerHorizontal - textXoffset, centerVertical + textYoffset, textPaint);
				}
			}

			// Alpha and colour filters are ignored, and getOpacity returns 0
			// (PixelFormat.UNKNOWN).
			@Override
			public void setAlpha(int alpha) {

			}

			@Override
			public void setColorFilter(ColorFilter colorFilter) {

			}

			@Override
			public int getOpacity() {
				return 0;
			}
		};
	}


	/**
	 * Applies the fill colour, installs the initials drawable and, unless text-only, starts an
	 * image load for the member.
	 */
	private void setValues() {
		try {
			if (paint != null) {
				// Color.parseColor throws IllegalArgumentException for a malformed code, and the
				// catch then falls back to wd_green_color.
				paint.setColor(Color.parseColor(this.colorCode));
			}
		} catch (IllegalArgumentException exception) {
			paint.setColor(getResources().getColor(R.color.wd_green_color));
		}

		// The drawable is recreated on each call, so it uses the current text and shape.
		setDrawable();
		if (shouldShowText) {
			setImageDrawable(drawable);
			invalidate();
		} else {

			// common code for setting ImageView URL
			setImageDrawable(drawable);
			invalidate();
			if (member instanceof User) {
				if (!isSetURLFromObject) {
					// Without the object flag, the explicit avatarUrl wins, and the User's own URL
					// is used only when avatarUrl is null.
					String userURL = avatarUrl;
					if (userURL != null) {
						setAvatarImageView(drawable, userURL, AvatarImageView.this, getContext(), 10, isSetPadding);
					} else {
						User user = (User) member;
						String userUrl = user.getAvatarUrl();
						setAvatarImageView(drawable, userUrl, AvatarImageView.this, getContext(), 10, isSetPadding);
					}
				} else {
					User userObject = (User) member;
					String userImageUrl = userObject.getAvatarUrl();
					setAvatarImageView(drawable, userImageUrl, AvatarImageView.this, getContext(), 10, isSetPadding);
				}

			} else if (member instanceof Permission) {
				// Permission members use only the explicit avatarUrl; a null keeps the initials
				// drawable.
				String permissionUserURL = avatarUrl;
				setAvatarImageView(drawable, permissionUserURL, AvatarImageView.this, getContext(), 10, isSetPadding);

			} else if (member instanceof Contacts) {
				// The explicit URL is used only when the object flag is off and it is non-null;
				// otherwise the contact's own URL, or null, is passed on.
				if (!isSetURLFromObject && avatarUrl != null) {
					String contactsUrl = avatarUrl;
					setAvatarImageView(drawable, contactsUrl, AvatarImageView.this, getContext(), 10, isSetPadding);
				} else {
					Contacts contactObject = (Contacts) member;
					if (contactObject.getAvatarUrl() != null) {
						String contactsUrl = contactObject.getAvatarUrl();
						setAvatarImageView(drawable, contactsUrl, AvatarImageView.this, getContext(), 10,
								isSetPadding);
					} else {
						setAvatarImageView(drawable, null, AvatarImageView.this, getContext(), 10, isSetPadding);
					}
				}


			} else if (member instanceof Groups) {
				// Groups only log their name; no load starts, so the initials drawable remains.
				Groups grpObject = (Groups) member;
				String message = "-----Check AvatarImageView instanceof Groups:" + grpObject.getName();
				Logger.INSTANCE.print(message, this.getClass().getName(), 1);
			} else if (member instanceof GroupMembers) {
				GroupMembers groupMembersObject = (GroupMembers) member;
				String message = "-----Check AvatarImageView instanceof GroupMembers:" + groupMembersObject.getDisplayName() + ":" + groupMembersObject.getAvatarUrl();
				Logger.INSTANCE.print(message,this.getClass().getName(), 1);
				String groupMemberUrl = groupMembersObject.getAvatarUrl();
				setAvatarImageView(drawable, groupMemberUrl, AvatarImageView.this, getContext(), 10, isSetPadding);
			} else if (member instanceof Comment) {
				// Same choice as Contacts: the explicit URL unless the flag is set or it is null,
				// else the comment's contacts URL.
				if (!isSetURLFromObject && avatarUrl != null) {
					String commentedByUrl = avatarUrl;
					setAvatarImageView(drawable, commentedByUrl, AvatarImageView.this, getContext(), 10, isSetPadding);
				} else {
					Comment commentObject = (Comment) member;
					String message = "-----Check AvatarImageView instanceof commentObject:" + commentObject.getCommentedBy() + ":" + commentObject.getContactsUrl();
					Logger.INSTANCE.print(message, this.getClass().getName(), 1);
					String commentedByURL = commentObject.getContactsUrl();
					setAvatarImageView(drawable, commentedByURL, AvatarImageView.this, getContext(), 10, isSetPadding);
				}
			} else if (member instanceof Organization) {
				if (!isSetURLFromObject && avatarUrl != null) {
					String message = "-----Check AvatarImageView instanceof Organization avatarUrl:" + avatarUrl;
					Logger.INSTANCE.print(message, this.getClass().getName(), 1);
					String organizationURL = avatarUrl;
					setAvatarImageView(drawable, organizationURL, AvatarImageView.this, getContext(), 10, isSetPadding);
				} else {
					Organization organizationObject = (Organization) member;
					String message = "-----Check AvatarImageView instanceof Organization:" + organizationObject.getName();
					Logger.INSTANCE.print(message, this.getClass().getName(), 1);
					String organizationHolderId = organizationObject.getId();
					setAvatarImageView(drawable, organizationHolderId, AvatarImageView.this, getContext(), 10, isSetPadding);
				}
			} else {
				// Null or unmatched members only log at level 3 and keep the initials drawable.
				Logger.INSTANCE.print("-----Check AvatarImageView instanceof ELSE-------", this.getClass().getName(), 3);;
			}

		}

		// Each call replaces the click listener, which only logs; setting it also makes the view
		// clickable.
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.INSTANCE.print("-----Check AvatarImageView onClick---------", this.getClass().getName(), 1);
			}
		});
	}

	// Loads the avatar from the given URL; falls back to the given drawable when the URL is missing or the request fails.
	private void setAvatarImageView(@Nullable Drawable drawable, @Nullable String avatarUrl, AppCompatImageView avatarIcon, Context context, int calltype, boolean isSetPadding) {
		// Null and empty URLs both end with the given drawable shown and no request made.
		if (avatarUrl == null) {
			setImageDrawable(drawable);
			invalidate();
		} else {
			if (TextUtils.isEmpty(avatarUrl)) {
				setImageDrawable(drawable);
				invalidate();
			} else {
				// Header building runs on the io scheduler, and results come back on the main
				// thread because Glide's into must be called there.
				ImageUtils1.getContactAPIUrlWithHeader(oAuthToken, avatarUrl, iamHashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<GlideUrl>() {
					@Override
					public void onSubscribe(@NotNull Disposable d) {
						// Kept so a later setMember can dispose it; after that, onSuccess no
						// longer loads an old member's picture into this view.
						headerRequest = d;
					}

					@Override
					public void onSuccess(@NotNull GlideUrl urlWithHeadersData) {
						try {
							// DiskCacheStrategy.ALL caches both the source and the transformed
							// data; the placeholder is the drawable passed in.
							RequestBuilder<Drawable> avatarSetURLRequest = Glide.with(context).load(urlWithHeadersData).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {

								@Override
								public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
									if (e != null) {
										Logger.INSTANCE.print("-----Check AvatarImageView setAvatarImageView onException:" + e.toString(), "", 3);
									}
									// Returning false lets Glide carry on with its usual failure
									// handling on the target.
									return false;
								}

								@Override
								public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
									// With isSetPadding, a successful load resizes the view to
									// dpToPx(40) on both sides. This needs the view to already
									// have layout params.
									if (isSetPadding) {
										int padding = DisplayUtils.INSTANCE.dpToPx(40);// in px
										ViewGroup.LayoutParams params = avatarIcon.getLayoutParams();
										params.width = padding;
										params.height = padding;
										avatarIcon.setLayoutParams(params);
									}
									// Returning false lets Glide set the resource on the target
									// itself.
									return false;
								}
							}).placeholder(drawable);

							avatarSetURLRequest.into(avatarIcon);

						} catch (Exception e) {
							// Any exception while building or starting the load is only logged,
							// and the drawable already set stays.
							Logger.INSTANCE.print("-----Check AvatarImageView setAvatarImageView onException:" + "---You must not call setTag() on a view Glide is targeting", "", 3);
						}
					}

					@Override
					public void onError(@NotNull Throwable e) {
						// If the header lookup fails, the fallback drawable is shown instead of a
						// picture.
						setImageDrawable(drawable);
						invalidate();
					}
				});
			}
		}
	}

	/**
	 * Binding entry point, to be called on the main thread because it touches the view and Glide.
	 * Each argument replaces the stored value from any earlier call.
	 */
	public void setMember(Object member, String avatarUrl, boolean shouldShowText,
						  String initial, String colorCode, boolean isSetPadding, boolean isSetURLFromObject, String oAuthToken, HashMap<String, String> iamHashMap) {
		this.member = member;
		this.shouldShowText = shouldShowText;
		this.text = initial;
		this.avatarUrl = avatarUrl;
		this.isSetPadding = isSetPadding;
		this.colorCode = colorCode;
		this.isSetURLFromObject = isSetURLFromObject;
		this.oAuthToken = oAuthToken;
		this.iamHashMap = iamHashMap;
		// Cancelling the previous lookup and clearing this view's Glide request come before
		// setValues, so a slow earlier load cannot overwrite the new member's avatar.
		if (headerRequest != null) {
			headerRequest.dispose();
		}
		Glide.with(getContext()).clear(this);
		setValues();
	}
}
