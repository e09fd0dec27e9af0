package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.RelationshipLinks;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.client.ZTeamDriveNetworkStore;
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Logger;

/**
 * The {@code PrivateSpace} class represents To get the private space items.
 */
@Type("privatespace")
public class PrivateSpace extends BaseModel implements Serializable
{
	/**
	 * Fixed so serialized instances stay readable when fields change.
	 */
	private static final long serialVersionUID = -7277733323180075614L;
	private static final Logger LOGGER = Logger.getLogger(PrivateSpace.class.getName());
	/**
	 * Marks the JSON:API resource id used by equals.
	 */
	@Id
	private String privatespaceId;
	/**
	 * Each relationship list pairs with a links field declared under the same relationship name.
	 * The lists stay null until the relationship is populated or a setter is called.
	 */
	@Relationship("files")
	private List<Files> files;
	@RelationshipLinks("files")
	private Links filesLinks;
	/**
	 * The view preferences are kept per listing, separate from the space-wide viewPref.
	 */
	private ViewPreferenceInfo filesViewPref;
	@Relationship("folders")
	private List<Files> folders;
	@RelationshipLinks("folders")
	private Links foldersLinks;
	@Relationship("incomingfiles")
	private List<Files> incomingfiles;
	@Relationship("outgoingfiles")
	private List<Files> outgoingfiles;
	@Relationship("trashedfiles")
	private List<Files> trashedfiles;
	@RelationshipLinks("trashedfiles")
	private Links trashedLinks;
	private ViewPreferenceInfo trashedfilesViewPref;
	/**
	 * Carries no JSON:API annotation, so it is never part of the resource mapping; only
	 * setPrivateSpace assigns it.
	 */
	private ZTeamDriveNetworkStore<PrivateSpace> privateSpace;
	/**
	 * Links and list for incomingfolders are declared apart from the incomingfiles pair, even
	 * though they follow the same pattern.
	 */
	@RelationshipLinks("incomingfolders")
	private Links incomingFolderLinks;
	@Relationship("incomingfolders")
	private List<Files> incomingfolders;
	@RelationshipLinks("incomingfiles")
	private Links incomingfilesLinks;
	private Boolean isUnreadMyspace;
	/**
	 * A boxed Long, so it is null rather than 0 when no count was supplied; unboxing it directly
	 * throws.
	 */
	private Long unreadCountMyspace;
	@RelationshipLinks("outgoingfiles")
	private Links outgoingLinks;
	private ViewPreferenceInfo incomingfilesViewPref;
	private ViewPreferenceInfo outgoingfilesViewPref;
	/**
	 * The unreadfiles relationship has a links field only; no list of unread files is held here.
	 */
	@RelationshipLinks("unreadfiles")
	private Links unreadLinks;
	private ViewPreferenceInfo viewPref;

	@Override
	public boolean equals(Object obj)
	{
		// Compares by private space id only. An instance whose id is null equals only itself.
		return obj == this || (obj instanceof PrivateSpace && privatespaceId != null && privatespaceId.equals(((PrivateSpace) obj).getPrivatespaceId()));
	}

	/**
	 * Getter to retrieve files
	 * 
	 * @return files
	 */
	public List<Files> getFiles()
	{
		// Returns the stored list itself, not a copy, so changes made by the caller are visible
		// through this object.
		return files;
	}

	/**
	 * Getter to retrieve file Links
	 * 
	 * @return filesLinks
	 */
	public Links getFilesLinks()
	{
		return filesLinks;
	}

	/**
	 * @return the filesViewPref
	 */
	public ViewPreferenceInfo getFilesViewPref()
	{
		return filesViewPref;
	}

	/**
	 * Getter to retrieve folders
	 * 
	 * @return folders
	 */
	public List<Files> getFolders()
	{
		return folders;
	}

	/**
	 * Getter to retrieve folder Links
	 * 
	 * @return foldersLinks
	 */
	public Links getFoldersLinks()
	{
		return foldersLinks;
	}

	/**
	 * Getter to retrieve incoming folder Link
	 *
	 * @return incomingFolderLinks
	 */
	public Links getIncomingFolderLinks()
	{
		return incomingFolderLinks;
	}

	/**
	 * Getter to retrieve incoming files
	 * 
	 * @return incomingfiles
	 */
	public List<Files> getIncomingfiles()
	{
		return incomingfiles;
	}

	/**
	 * Getter to retrieve incoming files Link
	 * 
	 * @return incomingfilesLinks
	 */
	public Links getIncomingfilesLinks()
	{
		return incomingfilesLinks;
	}

	/**
	 * @return the incomingfilesViewPref
	 */
	public ViewPreferenceInfo getIncomingfilesViewPref()
	{
		return incomingfilesViewPref;
	}

	/**
	 * Getter to retrieve incoming folder
	 *
	 * @return incomingfolders
	 */
	public List<Files> getIncomingfolders()
	{
		return incomingfolders;
	}

	/**
	 * Returns the boxed value, which may be null when the flag was never supplied.
	 */
	public Boolean getIsUnreadMyspace()
	{
		return isUnreadMyspace;
	}

	/**
	 * Getter to retrieve Outgoing Files Link
	 * 
	 * @return outgoingLinks
	 */
	public Links getOutgoingLinks()
	{
		return outgoingLinks;
	}

	/**
	 * Getter to retrieve outgoing files
	 * 
	 * @return outgoingfiles
	 */
	public List<Files> getOutgoingfiles()
	{
		return outgoingfiles;
	}

	/**
	 * @return the outgoingfilesViewPref
	 */
	public ViewPreferenceInfo getOutgoingfilesViewPref()
	{
		return outgoingfilesViewPref;
	}

	/**
	 * Getter to retrieve network store.
	 * 
	 * @return privateSpace
	 * @see ZTeamDriveNetworkStore
	 */
	public ZTeamDriveNetworkStore<PrivateSpace> getPrivateSpace()
	{
		return privateSpace;
	}

	/**
	 * Getter to retrieve private space Id
	 * 
	 * @return privatespaceId
	 */
	public String getPrivatespaceId()
	{
		return privatespaceId;
	}

	/**
	 * Getter to retrieve trashed file links
	 *
	 * @return trashedLinks
	 */
	public Links getTrashedLinks()
	{
		return trashedLinks;
	}

	/**
	 * Getter to retrieve trashed file
	 * 
	 * @return trashedfiles
	 */
	public List<Files> getTrashedfiles()
	{
		return trashedfiles;
	}

	/**
	 * @return the trashedfilesViewPref
	 */
	public ViewPreferenceInfo getTrashedfilesViewPref()
	{
		return trashedfilesViewPref;
	}

	public Long getUnreadCountMyspace()
	{
		return unreadCountMyspace;
	}

	/**
	 * @return the unreadLinks
	 */
	public Links getUnreadLinks()
	{
		return unreadLinks;
	}

	public ViewPreferenceInfo getViewPref()
	{
		return viewPref;
	}

	/**
	 * @param files
	 *            the files to set
	 */
	public void setFiles(List<Files> files)
	{
		this.files = files;
	}

	/**
	 * Setter to set File Links
	 * 
	 * @param filesLinks
	 *            files links
	 */
	public void setFilesLinks(Links filesLinks)
	{
		this.filesLinks = filesLinks;
	}

	/**
	 * @param filesViewPref
	 *            the filesViewPref to set
	 */
	public void setFilesViewPref(ViewPreferenceInfo filesViewPref)
	{
		this.filesViewPref = filesViewPref;
	}

	/**
	 * @param folders
	 *            the folders to set
	 */
	public void setFolders(List<Files> folders)
	{
		this.folders = folders;
	}

	/**
	 * Setter to set Folder Links
	 * 
	 * @param foldersLinks
	 *            folders links
	 */
	public void setFoldersLinks(Links foldersLinks)
	{
		this.foldersLinks = foldersLinks;
	}

	/**
	 * Setter to set IncomingFolderLinks
	 * @param incomingFolderLinks
	 * 			incoming folder links
	 */
	public void setIncomingFolderLinks(Links incomingFolderLinks)
	{
		this.incomingFolderLinks = incomingFolderLinks;
	}

	/**
	 * @param incomingfiles
	 *            the incomingfiles to set
	 */
	public void setIncomingfiles(List<Files> incomingfiles)
	{
		this.incomingfiles = incomingfiles;
	}

	/**
	 * Setter to set Incoming Files Links
	 *
	 * @param incomingfilesLinks
	 *            incoming files links
	 */
	public void setIncomingfilesLinks(Links incomingfilesLinks)
	{
		this.incomingfilesLinks = incomingfilesLinks;
	}

	/**
	 * @param incomingfilesViewPref
	 *            the incomingfilesViewPref to set
	 */
	public void setIncomingfilesViewPref(ViewPreferenceInfo incomingfilesViewPref)
	{
		this.incomingfilesViewPref = incomingfilesViewPref;
	}

	/**
	 * Setter to set Incoming Folders
	 *
	 * @param incomingfolders
	 *            incoming folders
	 */
	public void setIncomingfolders(List<Files> incomingfolders)
	{
		this.incomingfolders = incomingfolders;
	}

	public void setIsUnreadMyspace(Boolean isUnreadMyspace)
	{
		this.isUnreadMyspace = isUnreadMyspace;
	}

	/**
	 * Setter to set Outgoing Links
	 * 
	 * @param outgoingLinks
	 *            outgoing links
	 */
	public void setOutgoingLinks(Links outgoingLinks)
	{
		this.outgoingLinks = outgoingLinks;
	}

	/**
	 * @param outgoingfiles
	 *            the outgoingfiles to set
	 */
	public void setOutgoingfiles(List<Files> outgoingfiles)
	{
		this.outgoingfiles = outgoingfiles;
	}

	/**
	 * @param outgoingfilesViewPref
	 *            the outgoingfilesViewPref to set
	 */
	public void setOutgoingfilesViewPref(ViewPreferenceInfo outgoingfilesViewPref)
	{
		this.outgoingfilesViewPref = outgoingfilesViewPref;
	}

	/**
	 * Setter to set Network Store
	 * 
	 * @param privateSpace
	 *            private space
	 * @see ZTeamDriveNetworkStore
	 */
	public void setPrivateSpace(ZTeamDriveNetworkStore<PrivateSpace> privateSpace)
	{
		this.privateSpace = privateSpace;
	}

	/**
	 * Setter to set private space id
	 * 
	 * @param privatespaceId
	 *            privatespace id
	 */
	public void setPrivatespaceId(String privatespaceId)
	{
		this.privatespaceId = privatespaceId;
	}

	/**
	 * Setter to set trashed files links
	 *
	 * @param trashedLinks
	 *            trashed files links
	 */
	public void setTrashedLinks(Links trashedLinks)
	{
		this.trashedLinks = trashedLinks;
	}

	/**
	 * @param trashedfiles
	 *            the trashedfiles to set
	 */
	public void setTrashedfiles(List<Files> trashedfiles)
	{
		this.trashedfiles = trashedfiles;
	}

	/**
	 * @param trashedfilesViewPref
	 *            the trashedfilesViewPref to set
	 */
	public void setTrashedfilesViewPref(ViewPreferenceInfo trashedfilesViewPref)
	{
		this.trashedfilesViewPref = trashedfilesViewPref;
	}

	public void setUnreadCountMyspace(Long unreadCountMyspace)
	{
		this.unreadCountMyspace = unreadCountMyspace;
	}

	/**
	 * @param unreadLinks the unreadLinks to set
	 */
	public void setUnreadLinks(Links unreadLinks)
	{
		this.unreadLinks = unreadLinks;
	}

	public void setViewPref(ViewPreferenceInfo viewPref)
	{
		this.viewPref = viewPref;
	}

	@Override
	public int hashCode()
	{
		// A constant hash that stays consistent with the id-based equals; all instances share a
		// single bucket.
		return 0;
	}
}
