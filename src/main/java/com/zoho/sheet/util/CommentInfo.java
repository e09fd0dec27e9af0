/*
 * Mutable record of one document comment: ids, text, author name and URL, creation time and a
 * status flag, all set through setters. toString renders it as a brace-wrapped list of KEY
 * :'value' pairs. Only the comment text is escaped there; the name, URL and time go in as given,
 * and authorId and status are left out.
 */
package com.zoho.sheet.util;

import java.text.StringCharacterIterator;

public class CommentInfo
{
    private long comId;
	String comt;
	long comPubId;
	String comAuthName;
	String comAuthUrl;
	String comTime;
	long authorId;
	boolean comStatus;

	public CommentInfo()
	{
		comId = 0;
		comt = null;
		comPubId = 0;
		comAuthName = null;
		comAuthUrl = null;
		comTime = null;
		authorId  = 0;
		comStatus = false;
	}

	// Escapes newlines, carriage returns, single quotes and backslashes
	private static  String escape( String valString )
	{
		StringBuffer sb = new StringBuffer();
		StringCharacterIterator stringcharacteriterator = new StringCharacterIterator( valString );
		char c = stringcharacteriterator.current();
		while(c != 65535)
		{
			if(c=='\n')
				sb.append( "\\n" );
			else if(c=='\r')
				sb.append( "\\r" );
			else if(c=='\'')
				sb.append( "\\'" );
			else if(c=='\\')
				sb.append( "\\\\" );
			else
				sb.append( c );
			c = stringcharacteriterator.next();
		}
		return sb.toString();
	}

	public long getAuthorId()
	{
		return authorId;
	}

	public String getAuthorName()
	{
		return comAuthName;
	}

	public String getAuthorUrl()
	{
		return comAuthUrl;
	}

	public long getComPubId()
	{
		return comPubId;
	}

	public long getCommentId()
	{
		return comId;
	}

	public boolean getCommentStatus()
	{
		return comStatus;
	}

	public String getCreatedTime()
	{
		return comTime;
	}

	public String getDocComment()
	{
		return comt;
	}

	public void setAuthorId(long _authorId){
	this.authorId =	_authorId;
	}

	public void setAuthorName( String _name )
	{
		this.comAuthName = _name;
	} // end setAuthorName()

	public void setAuthorUrl( String _url)
	{
		this.comAuthUrl = _url;
	}

	public void setComPubId( long _comPubId )
	{
		this.comPubId = _comPubId;
	}  // end setComPubId()

	public void setCommentId( long _comId )
	{
		this.comId = _comId;
	}    // end setCommentId()

	public void setCommentStatus( boolean _commentStatus )
	{
		this.comStatus = _commentStatus;
	}

	public void setCommentTime( String _comTime )
	{
		this.comTime = _comTime;
	}

	public void setDocComment( String _doccomment )
	{
		this.comt = _doccomment;
	} // end setDocComment()

	/**
	 * Example: id 5, text hi, pubId 0, and null name, URL and time give {COMMENT_ID :'5',COMMENT
	 * :'hi',COMMENT_PUBID :'0',COMMENT_AUTHORNAME :'null',COMMENT_AUTHORURL :'null',COMMENT_TIME
	 * :'null'}, since StringBuffer appends null as the text null.
	 */
	@Override
	public String toString()
	{
		StringBuffer strbuff = new StringBuffer();

		strbuff.append("{");

		strbuff.append("COMMENT_ID").append(" :"+"'").append(comId).append("'");
		strbuff.append(",");
		strbuff.append("COMMENT").append(" :"+"'").append(escape(comt) ).append("'");
		strbuff.append(",");
		strbuff.append("COMMENT_PUBID").append(" :"+"'").append(comPubId).append("'");
		strbuff.append(",");
		strbuff.append("COMMENT_AUTHORNAME").append(" :"+"'").append(comAuthName).append("'");
		strbuff.append(",");
		strbuff.append("COMMENT_AUTHORURL").append(" :"+"'").append(comAuthUrl).append("'");
		strbuff.append(",");
		strbuff.append("COMMENT_TIME").append(" :"+"'").append(comTime).append("'");
		strbuff.append("}");

		return strbuff.toString();
	}  //end toString
}
