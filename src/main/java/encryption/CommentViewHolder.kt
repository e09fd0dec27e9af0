package encryption

/** What ZDPayloadEncryptionInterface hands back for an encrypted request; the interceptor keeps none of it. */
interface CommentViewHolder
