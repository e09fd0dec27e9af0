package app.attachment.files

import com.zoho.desk.attachment.utils.SIZE

class AttachmentConfig {
    var count = 10         // Count of the attachment
        private set
    var threshold:Long = 20     // Threshold of the attachments
        private set
    var limit:Long = 20         // Max limit of the threshold
        private set
    var unit = SIZE.MB          // by default the units are in MB
        private set
    var enabled = true
        private set

    constructor()

    /**
     * Values are stored exactly as passed with no range check, so negatives or a threshold above
     * limit are kept.
     */
    constructor(count: Int, threshold: Long, limit: Long, sizeIn: SIZE, enabled: Boolean) {
        val size = SIZE.BYTE
        this.count = count
        this.limit = limit
        this.threshold = threshold
        this.unit = sizeIn
        this.enabled = enabled
    }

    class Builder(){

        private var count:Int?=null
        private var unit = SIZE.MB
        private var threshold:Long?=null
        private var limit:Long?=null
        private var enabled = true


        /**
         * Unset count, threshold and limit become -1, not the 10/20/20 defaults of the no-arg
         * constructor; unit still defaults to MB and enabled to true.
         */
        fun build():AttachmentConfig{
            return AttachmentConfig(
                count ?: -1,
                threshold ?: -1,
                limit ?: -1,
                unit,
                enabled
            )
        }

        /**
         * Each setter returns this so calls can be chained before build.
         */
        fun setEnabled(enabled:Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setCount(count:Int): Builder {
            this.count = count
            return this
        }

        fun setThreshold(threshold:Long): Builder {
            this.threshold = threshold
            return this
        }

        // Default value for size is to store the attachments in MB.
        fun setUnit(sizeIn:SIZE): Builder {
            this.unit = sizeIn
            return this
        }

        // To set the limit of the threshold.
        fun setLimit(limit:Long): Builder {
            this.limit = limit
            return this
        }
    }
}
