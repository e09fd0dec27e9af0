package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.util.CountInfo;
import com.zoho.teamdrive.sdk.util.StorageInfo;

import java.io.Serializable;

/**
 * The {@code ResourceProperty} class represents Information about resource
 */
@Type("resourceproperty")
public class ResourceProperty extends BaseModel implements Serializable
{
	private static final long serialVersionUID = -7355061216843506127L;
	/**
	 * Marks the JSON:API resource id; equals compares this value only.
	 */
	@Id
	private String resourceId;
    private StorageInfo storageInfo;
    /**
     * Starts as null; callers must check it before use when no count data was set.
     */
    private CountInfo countInfo = null;

    @Override
    public boolean equals(Object obj)
    {
        // An instance whose resourceId is null equals only itself.
        return obj == this || (obj instanceof ResourceProperty && resourceId != null && resourceId.equals(((ResourceProperty) obj).getResourceId()));
    }

    /**
     * Getter to retrieve count info
     *
     * @return countInfo
     */
    public CountInfo getCountInfo()
    {
        return countInfo;
    }

    /**
     * Getter to retrieve resource id
     *
     * @return resourceId
     */
    public String getResourceId()
    {
        return resourceId;
    }

    /**
     * Getter to retrieve storage info
     *
     * @return storageInfo
     */
    public StorageInfo getStorageInfo()
    {
        return storageInfo;
    }

    /**
     * Setter to set count info
     *
     * @param countInfo count info
     */
    public void setCountInfo(CountInfo countInfo)
    {
        this.countInfo = countInfo;
    }

    /**
     * Setter to set resource id
     *
     * @param resourceId resource id
     */
    public void setResourceId(String resourceId)
    {
        this.resourceId = resourceId;
    }

    /**
     * Setter to set storage info
     *
     * @param storageInfo storage info
     */
    public void setStorageInfo(StorageInfo storageInfo)
    {
        this.storageInfo = storageInfo;
    }

    @Override
    public int hashCode()
    {
        // A constant hash that stays consistent with the id-based equals; all instances share a
        // single bucket.
        return 0;
    }
}
