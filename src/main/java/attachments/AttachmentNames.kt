package attachments

import app.solronix.attachment.sanitizeFileName

/** The file name a save suggests, as DocumentSaver calls it (AttachmentUtils keeps it as an extension). */
fun sanitizeFileName(name: String?) = name.sanitizeFileName()
