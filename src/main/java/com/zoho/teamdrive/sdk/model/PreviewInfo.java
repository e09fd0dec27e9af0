package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

/**
 * The {@code PreviewInfo} class represents to preview data
 */
@Type("previewinfo")
public class PreviewInfo extends BaseModel implements Serializable
{
	/**
	 * Fixed so serialized instances stay readable when fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All size values are held as strings, as set; callers must parse them before comparing or
	 * doing arithmetic.
	 */
	private String conversionSizeLimit;

	private String conversionSizeLimitInBytes;

	private String downloadUrl;

	private String fileSize;

	private String fileSizeBytes;

	/**
	 * Marks the JSON:API resource id used by equals.
	 */
	@Id
	private String id;

	/**
	 * A primitive, so it reads false until set, unlike the Boolean fields beside it, which start
	 * as null.
	 */
	private boolean isDownloadServerFile;

	/**
	 * Stored as a Boolean but read back as a primitive by isIscopyprotectedFile, so a null here
	 * cannot be returned.
	 */
	private Boolean iscopyprotectedFile;

	private Boolean isdeveloperFile;

	private String password;

	private String posterImage;

	private String previewDataHlsUrl;

	private String previewDataOriginalUrl;

	private String previewDataUrl;

	private Integer previewStatus;

	private String previewUrl;

	private String printUrl;

	private String pubsubConfig;

	private String pubsubKey;

	private String pubsubUri;

	/**
	 * A primitive that defaults to false when the value is never set.
	 */
	private boolean resourceTypeModified;

	private String size;

	private String sizeInBytes;

	private String statusCode;

	private String thumbUrl;

	@Override
	public boolean equals(Object obj)
	{
		// Compares by preview id only. An instance whose id is null equals only itself.
		return obj == this || (obj instanceof PreviewInfo && id != null && id.equals(((PreviewInfo) obj).getId()));
	}

	/**
	 * Getter to retrieve conversion size limit
	 *
	 * @return conversionSizeLimit
	 */
	public String getConversionSizeLimit()
	{
		return conversionSizeLimit;
	}

	/**
	 * Getter to retrieve conversion size limit in bytes
	 *
	 * @return conversionSizeLimitInBytes
	 */
	public String getConversionSizeLimitInBytes()
	{
		return conversionSizeLimitInBytes;
	}

	/**
	 * Getter to retrieve download url
	 *
	 * @return downloadUrl
	 */
	public String getDownloadUrl()
	{
		return downloadUrl;
	}

	/**
	 * Getter to retrieve file size
	 *
	 * @return fileSize
	 */
	public String getFileSize()
	{
		return fileSize;
	}

	/**
	 * Getter to retrieve file size in bytes
	 *
	 * @return fileSizeBytes
	 */
	public String getFileSizeBytes()
	{
		return fileSizeBytes;
	}

	/**
	 * Getter to retrieve preview id
	 *
	 * @return id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Getter to retrieve preview password
	 *
	 * @return password
	 */
	public String getPassword()
	{
		return password;
	}

	/**
	 * Getter to retrieve poster image
	 *
	 * @return posterImage
	 */
	public String getPosterImage()
	{
		return posterImage;
	}

	/**
	 * Getter to retrieve preview data hls url
	 *
	 * @return previewDataHlsUrl
	 */
	public String getPreviewDataHlsUrl()
	{
		return previewDataHlsUrl;
	}

	/**
	 * Getter to retrieve preview data original url
	 *
	 * @return previewDataOriginalUrl
	 */
	public String getPreviewDataOriginalUrl()
	{
		return previewDataOriginalUrl;
	}

	/**
	 * Getter to retrieve preview data url
	 *
	 * @return previewDataUrl
	 */
	public String getPreviewDataUrl()
	{
		return previewDataUrl;
	}

	/**
	 * Getter to retrieve preview status
	 *
	 * @return previewStatus
	 */
	public Integer getPreviewStatus()
	{
		return previewStatus;
	}

	/**
	 * Getter to retrieve preview url
	 *
	 * @return previewUrl
	 */
	public String getPreviewUrl()
	{
		return previewUrl;
	}

	/**
	 * Getter to retrieve print url
	 *
	 * @return printUrl
	 */
	public String getPrintUrl()
	{
		return printUrl;
	}

	/**
	 * Getter to retrieve pubsub config
	 *
	 * @return pubsubConfig
	 */
	public String getPubsubConfig()
	{
		return pubsubConfig;
	}

	/**
	 * Getter to retrieve pubsub key
	 *
	 * @return pubsubKey
	 */
	public String getPubsubKey()
	{
		return pubsubKey;
	}

	/**
	 * Getter to retrieve pubsub uri
	 *
	 * @return pubsubUri
	 */
	public String getPubsubUri()
	{
		return pubsubUri;
	}

	/**
	 * Getter to retrieve size
	 *
	 * @return size
	 */
	public String getSize()
	{
		return size;
	}

	/**
	 * Getter to retrieve size in bytes
	 *
	 * @return sizeInBytes
	 */
	public String getSizeInBytes()
	{
		return sizeInBytes;
	}

	/**
	 * Getter to retrieve status code
	 *
	 * @return statusCode
	 */
	public String getStatusCode()
	{
		return statusCode;
	}

	/**
	 * Getter to retrieve thumb url
	 *
	 * @return thumbUrl
	 */
	public String getThumbUrl()
	{
		return thumbUrl;
	}

	/**
	 * @return the isDownloadServerFile
	 */
	public boolean isDownloadServerFile()
	{
		return isDownloadServerFile;
	}

	/**
	 * @return the iscopyprotectedFile
	 */
	public boolean isIscopyprotectedFile()
	{
		// Reads the Boolean field, treating null as false.
		return Boolean.TRUE.equals(iscopyprotectedFile);
	}

	/**
	 * @return the isdeveloperFile
	 */
	public boolean isIsdeveloperFile()
	{
		// Reads the Boolean field, treating null as false.
		return Boolean.TRUE.equals(isdeveloperFile);
	}

	/**
	 * @return the resourceTypeModified
	 */
	public boolean isResourceTypeModified()
	{
		return resourceTypeModified;
	}

	/**
	 * @param conversionSizeLimit
	 *            the conversionSizeLimit to set
	 */
	public void setConversionSizeLimit(String conversionSizeLimit)
	{
		this.conversionSizeLimit = conversionSizeLimit;
	}

	/**
	 * @param conversionSizeLimitInBytes
	 *            the conversionSizeLimitInBytes to set
	 */
	public void setConversionSizeLimitInBytes(String conversionSizeLimitInBytes)
	{
		this.conversionSizeLimitInBytes = conversionSizeLimitInBytes;
	}

	/**
	 * @param isDownloadServerFile
	 *            the isDownloadServerFile to set
	 */
	public void setDownloadServerFile(boolean isDownloadServerFile)
	{
		// Named without the field's "is" prefix so that it pairs with isDownloadServerFile as the
		// bean property downloadServerFile.
		this.isDownloadServerFile = isDownloadServerFile;
	}

	/**
	 * @param downloadUrl
	 *            the downloadUrl to set
	 */
	public void setDownloadUrl(String downloadUrl)
	{
		this.downloadUrl = downloadUrl;
	}

	/**
	 * @param fileSize
	 *            the fileSize to set
	 */
	public void setFileSize(String fileSize)
	{
		this.fileSize = fileSize;
	}

	/**
	 * @param fileSizeBytes
	 *            the fileSizeBytes to set
	 */
	public void setFileSizeBytes(String fileSizeBytes)
	{
		this.fileSizeBytes = fileSizeBytes;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * @param iscopyprotectedFile
	 *            the iscopyprotectedFile to set
	 */
	public void setIscopyprotectedFile(Boolean iscopyprotectedFile)
	{
		// Accepts null even though the matching getter returns a primitive; storing null makes
		// isIscopyprotectedFile return false.
		this.iscopyprotectedFile = iscopyprotectedFile;
	}

	/**
	 * @param isdeveloperFile
	 *            the isdeveloperFile to set
	 */
	public void setIsdeveloperFile(Boolean isdeveloperFile)
	{
		// Accepts null even though the matching getter returns a primitive; storing null makes
		// isIsdeveloperFile return false.
		this.isdeveloperFile = isdeveloperFile;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * @param posterImage
	 *            the posterImage to set
	 */
	public void setPosterImage(String posterImage)
	{
		this.posterImage = posterImage;
	}

	/**
	 * @param previewDataHlsUrl
	 *            the previewDataHlsUrl to set
	 */
	public void setPreviewDataHlsUrl(String previewDataHlsUrl)
	{
		this.previewDataHlsUrl = previewDataHlsUrl;
	}

	/**
	 * @param previewDataOriginalUrl
	 *            the previewDataOriginalUrl to set
	 */
	public void setPreviewDataOriginalUrl(String previewDataOriginalUrl)
	{
		this.previewDataOriginalUrl = previewDataOriginalUrl;
	}

	/**
	 * @param previewDataUrl
	 *            the previewDataUrl to set
	 */
	public void setPreviewDataUrl(String previewDataUrl)
	{
		this.previewDataUrl = previewDataUrl;
	}

	/**
	 * @param previewStatus
	 *            the previewStatus to set
	 */
	public void setPreviewStatus(Integer previewStatus)
	{
		this.previewStatus = previewStatus;
	}

	/**
	 * @param previewUrl
	 *            the previewUrl to set
	 */
	public void setPreviewUrl(String previewUrl)
	{
		this.previewUrl = previewUrl;
	}

	/**
	 * @param printUrl
	 *            the printUrl to set
	 */
	public void setPrintUrl(String printUrl)
	{
		this.printUrl = printUrl;
	}

	/**
	 * @param pubsubConfig
	 *            the pubsubConfig to set
	 */
	public void setPubsubConfig(String pubsubConfig)
	{
		this.pubsubConfig = pubsubConfig;
	}

	/**
	 * @param pubsubKey
	 *            the pubsubKey to set
	 */
	public void setPubsubKey(String pubsubKey)
	{
		this.pubsubKey = pubsubKey;
	}

	/**
	 * @param pubsubUri
	 *            the pubsubUri to set
	 */
	public void setPubsubUri(String pubsubUri)
	{
		this.pubsubUri = pubsubUri;
	}

	/**
	 * @param resourceTypeModified
	 *            the resourceTypeModified to set
	 */
	public void setResourceTypeModified(boolean resourceTypeModified)
	{
		this.resourceTypeModified = resourceTypeModified;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(String size)
	{
		this.size = size;
	}

	/**
	 * @param sizeInBytes
	 *            the sizeInBytes to set
	 */
	public void setSizeInBytes(String sizeInBytes)
	{
		this.sizeInBytes = sizeInBytes;
	}

	/**
	 * @param statusCode
	 *            the statusCode to set
	 */
	public void setStatusCode(String statusCode)
	{
		this.statusCode = statusCode;
	}

	/**
	 * @param thumbUrl
	 *            the thumbUrl to set
	 */
	public void setThumbUrl(String thumbUrl)
	{
		this.thumbUrl = thumbUrl;
	}

	@Override
	public int hashCode()
	{
		// A constant hash that stays consistent with the id-based equals even when the id changes;
		// all instances share a single bucket.
		return 0;
	}
}
